/*
 * Assembles a FormDefinition for ProfilePersonalDetails, wired to ProfileReader and ProfileWriter.
 * Fields are added as optional or required, either directly or from FieldFactory objects that
 * receive the shared context source. Each field passes through every registered FieldModifier
 * before it enters the builder. build returns a definition with all fields added so far.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class FormFactory {
    /**
     * Holds the modifiers applied to each added field in list order; it starts empty.
     */
    private ArrayList<FieldModifier> fieldList;
    /**
     * These lists are only stored and returned; build does not read them.
     */
    private List<String> fieldNames;
    public List<FieldFactory> fieldFactories;

    private final FormDefinition.FormDefinitionBuilder<ProfilePersonalDetails> builder;
    private final ContextSource contextSource;

    public FormFactory(Context context) {
        // Wraps the context in a ContextHolder so factories receive it as a ContextSource.
        this(new ContextHolder(context));
    }

    public FormFactory(ContextSource contextSource) {
        this.fieldList = new ArrayList<>();
        this.fieldNames = new ArrayList<>();
        this.fieldFactories = new ArrayList<>();
        this.contextSource = contextSource;
        this.builder = new FormDefinition.FormDefinitionBuilder<ProfilePersonalDetails>(new ProfileReader(),
                new ProfileWriter());
    }

    private FormFactory addField(FieldDefinition<ProfilePersonalDetails> field) {
        // Modifiers run after the caller has set the required flag, so a modifier can override it.
        applyModifiers(field);
        builder.addField(field);
        return this;
    }

    private void applyModifiers(FieldDefinition field) {
        for(FieldModifier modifier : fieldList) {
            modifier.apply(field);
        }
    }

    public FormFactory addOptionalField(FieldDefinition<ProfilePersonalDetails> field) {
        // Changes the passed definition itself; that same instance is what gets added.
        field.setRequired(false);
        addField(field);
        return this;
    }

    public FormFactory addOptionalFactory(FieldFactory factory) {
        // Each call asks the factory for a fresh definition and adds it as optional.
        FieldDefinition<ProfilePersonalDetails> f = factory.create(contextSource);
        addOptionalField(f);
        return this;
    }

    public FormFactory addRequiredField(FieldDefinition<ProfilePersonalDetails> field) {
        field.setRequired(true);
        addField(field);
        return this;
    }

    public FormFactory addRequiredFactory(FieldFactory factory) {
        FieldDefinition<ProfilePersonalDetails> f = factory.create(contextSource);
        addRequiredField(f);
        return this;
    }

    public FormDefinition<ProfilePersonalDetails> build() {
        // Can be called more than once; each call returns a new definition holding the same field
        // instances.
        return builder.build();
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public void clear() {
        // Clears only the builder's fields; the modifiers and the name and factory lists stay.
        builder.clear();
    }

    public FormFactory setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
        return this;
    }

    public FormFactory setFieldFactories(List<FieldFactory> fieldFactories) {
        this.fieldFactories = fieldFactories;
        return this;
    }

    public static interface ContextSource {
        public Context getContext();
    }

    public static interface FieldFactory {
        public FieldDefinition<ProfilePersonalDetails> create(ContextSource contextSource);
    }

    public static interface FieldModifier {
        public void apply(FieldDefinition fieldDef);
    }

    public static class ContextHolder implements ContextSource {
        private final Context context;
        public ContextHolder(Context context) {
            this.context = context;
        }
        @Override
        public Context getContext() {
            return this.context;
        }

    }

}
