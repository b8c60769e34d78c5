/*
 * Lets one activity receive NFC tags while in the foreground and read a text payload from a tag
 * intent. The constructor builds a pending intent aimed back at the same activity. enableDispatch
 * and disableDispatch register and unregister it with the device adapter, and readNdefPayload
 * decodes tags arriving through it. With enabled false, all three methods return at once.
 */
package app.dialog.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Reads NDEF payloads and toggles NFC foreground dispatch for an activity; does nothing when disabled.
 */
public final class NfcHelper {
    private final Activity activity;
    private final NfcAdapter nfcAdapter;
    private final boolean enabled;
    private final PendingIntent pendingIntent;

    public  NfcHelper(Activity activity, boolean enabled) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.enabled = enabled;
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());

        Intent intent = new Intent(activity.getApplicationContext(), activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The pending intent is mutable because the system adds the tag extras to it. SINGLE_TOP
        // on the intent delivers them to the running instance instead of a new copy.
        this.pendingIntent = PendingIntent.getActivity(
                activity.getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
        );
    }

    public final void readNdefPayload(Intent intent, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(callback, "callback");

        if (!enabled) return;

        Tag tag = (Tag)intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) return;
        Ndef ndef = Ndef.get(tag);
        // Tags without NDEF support yield no Ndef instance
        if (ndef == null) return;
        NdefMessage ndefMessage = ndef.getCachedNdefMessage();
        if (ndefMessage == null) return;

        // Only the first record's raw payload bytes are read and decoded as UTF-8. A tag lacking a
        // Tag extra, NDEF support or a cached message leaves the callback uncalled.
        byte[] payloadBytes = ndefMessage.getRecords()[0].getPayload();
        Intrinsics.checkNotNullExpressionValue(payloadBytes, "ndefMessage.records[0].payload");

        callback.invoke(new String(payloadBytes, Charsets.UTF_8));
    }

    public final void enableDispatch() {
        if (!enabled) return;

        NfcAdapter adapter = this.nfcAdapter;
        if (adapter == null) return;

        // Null filters and tech lists send every discovered tag to this activity.
        adapter.enableForegroundDispatch(this.activity, this.pendingIntent, (IntentFilter[])null, (String[][])null);
    }

    public final void disableDispatch() {
        if (!this.enabled) return;

        // Adapter errors are printed and swallowed so teardown does not throw.
        try {
            NfcAdapter adapter = this.nfcAdapter;
            if (adapter == null) {
                return;
            }

            adapter.disableForegroundDispatch(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
