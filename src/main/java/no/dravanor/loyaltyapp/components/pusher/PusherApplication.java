package no.dravanor.loyaltyapp.components.pusher;

/**
 * The Application as the push part's screens see it: it gives the push configuration (whose locale
 * {@code unnamed.LocaleContext} forces on the push activity's context).
 */
public interface PusherApplication extends PusherDependencies {
}
