/*
 * Contract for filling a LinkHandlerActivity's injected members from the link-handling graph.
 */
package l.a.a.a.universallinks.di.handler;

import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity;

public interface LinkHandlerActivityInjector {
    void inject(LinkHandlerActivity linkHandlerActivity);
}
