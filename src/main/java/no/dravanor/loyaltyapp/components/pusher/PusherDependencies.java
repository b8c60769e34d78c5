/*
 * Lets the host supply the push component's PusherConfig through getNotifier.
 */
package no.dravanor.loyaltyapp.components.pusher;

public interface PusherDependencies {

    PusherConfig getNotifier();
}
