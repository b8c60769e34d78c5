/*
 * Implemented by pickers that report a chosen value through a ValueListener set beforehand.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public interface ValuePicker<Value> {
    void setValueListener(ValueListener<Value> valueListener);
}
