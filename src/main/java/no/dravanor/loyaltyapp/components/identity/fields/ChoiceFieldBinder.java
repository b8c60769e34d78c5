package no.dravanor.loyaltyapp.components.identity.fields;

import no.dravanor.loyaltyapp.components.identity.fields.choice.ChoiceFieldViewFactory;
import no.dravanor.loyaltyapp.components.identity.fields.consent.ChoiceValue;

/** Binds a yes/no choice field (radio group) built from its texts. */
public class ChoiceFieldBinder extends RadioGroupFieldBinder {

    public ChoiceFieldBinder(ChoiceValue value) {
        super(new ChoiceFieldViewFactory(value.texts, value.required));
    }
}
