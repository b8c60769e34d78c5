/*
 * Persists a single enqueued email address in a SharedPreferences file with a fixed name and key.
 * The preferences are looked up again on every call rather than kept in a field. A read returns
 * null when nothing has been stored, and each write replaces the previous address.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class MagicLinkStorage {
				private final String emailKey;
				private final String prefsName;
				private final Context context;

				private final SharedPreferences getPreferences() {
								SharedPreferences preferences = this.context.getSharedPreferences(this.prefsName, 0);
								Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
								return preferences;
				}

				public final String getEnqueuedEmail() {
								return this.getPreferences().getString(this.emailKey, null);
				}

				public final void setEnqueuedEmail(String email) {
								// A null email is rejected before the preferences are opened.
								Intrinsics.checkNotNullParameter(email, "email");
								// apply writes to disk in the background, but the in-memory
								// preferences change at once, so an immediate getEnqueuedEmail
								// returns the new value.
								this.getPreferences().edit().putString(this.emailKey, email).apply();
				}

				public MagicLinkStorage(Context context) {
								Intrinsics.checkNotNullParameter(context, "context");
								this.context = context;
								this.prefsName = "no.dravanor.loyaltyapp.components.identity.magic_link";
								this.emailKey = "enqueued_email";
				}
}
