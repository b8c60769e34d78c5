/*
 * Shows the offer's scanning sheet and hands any code that is read or typed to the host activity,
 * which must be a PopUpController. The activity redeems the code and reports back through this
 * sheet's NfcCallbacks: a read tag opens the confirmation pop-up, and an error replaces the
 * message. Subclasses change only the message and where a code goes.
 */
package app.dialog.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenronix.loyaltyapp.app.R;

import offers.LayoutIds;
import offers.ResourceIds;

/**
 * The offer's scanning sheet: the code read from the shop's NFC tag or QR code, or typed in, is
 * redeemed through the screen (a {@link PopUpController}); a pop-up confirms a redeemed code.
 */
public class ScanningFragment extends Fragment implements NfcCallbacks {

    private static final String ARG_NFC_AND_QR = "nfc_and_qr_code";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the flag in the arguments so it survives re-creation. messageRes reads it back.
         */
        public ScanningFragment newInstance(boolean nfcAndQrCode) {
            ScanningFragment fragment = new ScanningFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_NFC_AND_QR, nfcAndQrCode);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.scanning, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(ResourceIds.scanningMessage)).setText(messageRes());
        EditText codeView = view.findViewById(ResourceIds.scanningCode);
        Button submit = view.findViewById(ResourceIds.scanningSubmit);
        // The typed code is trimmed, and a blank entry is ignored instead of being redeemed.
        submit.setOnClickListener(v -> {
            String code = codeView.getText().toString().trim();
            if (!code.isEmpty()) {
                onCodeRead(code);
            }
        });
    }

    protected int messageRes() {
        Bundle args = getArguments();
        // Without arguments, or with the flag false, the sheet shows the QR-only message.
        return args != null && args.getBoolean(ARG_NFC_AND_QR) ? R.string.offers_scanning_nfc_and_qr : R.string.offers_scanning_qr;
    }

    /** A code was read: the screen redeems it and tells this sheet how it went. */
    protected void onCodeRead(String code) {
        // Passes this sheet as the callbacks, so the controller's result arrives at onTagRead or
        // onNfcError.
        controller().showPopUp(code, this);
    }

    protected final PopUpController controller() {
        // A host activity that does not implement PopUpController fails here with a
        // ClassCastException.
        return (PopUpController) requireActivity();
    }

    @Override
    public void onTagRead() {
        // The result can arrive after the sheet has been removed, and getParentFragmentManager
        // would then throw.
        if (!isAdded()) return;
        PopUpDialog dialog = new PopUpDialog();
        if (getActivity() instanceof DismissListener) {
            dialog.setDismissListener((DismissListener) getActivity());
        }
        dialog.show(getParentFragmentManager(), PopUpDialog.companion.getTag());
    }

    @Override
    public void onNfcError() {
        // If the view is already destroyed, the error is dropped.
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(ResourceIds.scanningMessage)).setText(R.string.offers_scanning_failed);
        }
    }
}
