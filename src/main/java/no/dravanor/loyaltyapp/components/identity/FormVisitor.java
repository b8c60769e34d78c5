/*
 * Callback that receives a session info object.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

public interface FormVisitor {

    void accept(SessionInfo session);

}
