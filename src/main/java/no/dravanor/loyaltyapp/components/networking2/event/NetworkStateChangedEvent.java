package no.dravanor.loyaltyapp.components.networking2.event;

/**
 * Marker with no fields; listeners must query the state themselves.
 */
public class NetworkStateChangedEvent {
    // Intentionally left blank
}
