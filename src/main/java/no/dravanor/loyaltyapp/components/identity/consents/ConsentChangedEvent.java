package no.dravanor.loyaltyapp.components.identity.consents;

/**
 * Posted by a consent page when the member answers it: the page index, the consent key and the answer.
 */
public final class ConsentChangedEvent {
    public final int index;
    public final String consentId;
    public final boolean status;

    public ConsentChangedEvent(int index, String consentId, boolean status) {
        this.index = index;
        this.consentId = consentId;
        this.status = status;
    }
}
