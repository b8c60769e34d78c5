package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

/**
 * Factory for getting session info.
 */
public class CredentialsFactory {

    /**
     * Returns session info, or null if there is no session.
     *
     * @param manager   Current identity manager.
     * @return          Session info or null.
     */
    public static synchronized SessionInfo createCredentials(final IdentityManager manager) {
        // Returns null, not an empty object, whenever the manager reports no valid session.
        if (!manager.isSessionValid()) {
            return null;
        }
        // The returned object queries the manager on every call, so its values follow later
        // changes to the session.
        return new SessionInfo() {

                    @Override
                    public LoginCredentials getCredentials() {
                        return manager.getLoginCredentials();
                    }

                    @Override
                    public String getToken() {
                        return manager.getAccessToken();
                    }

                    @Override
                    public int getExpiresIn() {
                        return manager.getMemberId();
                    }
                };
    }
}
