/*
 * Body whose only content is for_mobile_app, set to true for every instance.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendVerificationTokenBodyRRO {
    @Expose
    @SerializedName("for_mobile_app")
    final boolean forMobileApp;

    public SendVerificationTokenBodyRRO() {
        forMobileApp = true;
    }
}
