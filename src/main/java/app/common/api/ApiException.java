package app.common.api;

/**
 * Errors of the loyalty API requests.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    /** The member's session has expired and could not be refreshed. */
    public static class Unauthorized extends ApiException {

        public Unauthorized() {
            super("Unauthorized");
        }
    }
}
