/*
 * A unit of work with a single execute method.
 */
package no.dravanor.loyaltyapp.components.identity.session;

public interface Task {

    void execute();
}
