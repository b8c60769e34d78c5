package no.zenronix.loyaltyapp.components.parking.errors;

/** A request failure the user may retry. */
public class RetryableException extends Exception {
}
