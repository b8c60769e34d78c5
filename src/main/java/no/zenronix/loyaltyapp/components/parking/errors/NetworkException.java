package no.zenronix.loyaltyapp.components.parking.errors;

/** Thrown instead of sending a request while the device is offline. */
public final class NetworkException extends RetryableException {
}
