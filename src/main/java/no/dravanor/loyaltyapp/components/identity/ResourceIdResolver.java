/*
 * Maps a field's tag name to an integer resource id.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface ResourceIdResolver {

    int resolveId(String tagName);

}
