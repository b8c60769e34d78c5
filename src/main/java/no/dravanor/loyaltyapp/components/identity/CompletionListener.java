/*
 * Callback with no arguments, used to signal that some work has finished.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface CompletionListener {

    void onComplete();
}
