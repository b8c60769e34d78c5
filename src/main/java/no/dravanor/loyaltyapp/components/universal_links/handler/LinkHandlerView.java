/*
 * Contract the link presenter uses to read the incoming URI and report its outcome.
 */
package no.dravanor.loyaltyapp.components.universal_links.handler;

import android.net.Uri;

import app.deeplink.matcher.LinkProcessor;

public interface LinkHandlerView {
    Uri getIntentData();

    void onLinkResolved(LinkProcessor.Result result);

    void showLinkError();
}
