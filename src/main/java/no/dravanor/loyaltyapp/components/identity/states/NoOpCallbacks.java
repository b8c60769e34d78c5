package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.identity.session.Marker;

/** The default MSISDN verification delegate: the app adds no behaviour of its own. */
public class NoOpCallbacks implements Marker {
}
