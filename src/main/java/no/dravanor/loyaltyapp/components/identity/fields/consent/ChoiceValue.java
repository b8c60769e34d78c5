package no.dravanor.loyaltyapp.components.identity.fields.consent;

import no.dravanor.loyaltyapp.components.identity.fields.choice.ChoiceSpec;

/** A yes/no choice field: its texts and whether an answer is required. */
public class ChoiceValue {

    public final ChoiceSpec texts;
    public final Boolean required;

    public ChoiceValue(ChoiceSpec texts, Boolean required) {
        this.texts = texts;
        this.required = required;
    }
}
