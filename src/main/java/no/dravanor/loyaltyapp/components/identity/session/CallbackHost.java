/*
 * Accepts a single callback that is told of success, failure or an expired token.
 */
package no.dravanor.loyaltyapp.components.identity.session;

public interface CallbackHost {

    void setCallback(CallbackHost.Callback2 listener);

    public interface Callback2 {

        void success();

        void error(Throwable throwable);

        void tokenExpired();
    }
}
