/*
 * Single-method action; ExecutingProfileTask runs a session Task through it.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

public interface ProfileTask {
    void run();
}
