package no.dravanor.loyaltyapp.components.identity.fields.choice;

/** Texts of a yes/no choice field (a consent): label, the two options, description and "read more" info. */
public class ChoiceSpec {

    public final String tagName;
    public final String label;
    public final String firstOption;
    public final String secondOption;
    public final String description;
    public final String info;

    public ChoiceSpec(String tagName, String label, String firstOption, String secondOption,
                      String description, String info) {
        this.tagName = tagName;
        this.label = label;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.description = description;
        this.info = info;
    }
}
