/*
 * Callback that receives a chosen value together with the key of the field it belongs to.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public interface ValueListener<Value> {
    void onValueSelected(Value value, String fieldKey);
}
