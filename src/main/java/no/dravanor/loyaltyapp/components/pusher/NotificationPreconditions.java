package no.dravanor.loyaltyapp.components.pusher;

/**
 * Checks that the values a notification cannot be shown without were set on the builder.
 */
final class NotificationPreconditions {

    private NotificationPreconditions() {
    }

    static void checkNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException("Required value was not set");
        }
    }

    static void checkNotZero(int value) {
        if (value == 0) {
            throw new IllegalStateException("Required value was not set");
        }
    }
}
