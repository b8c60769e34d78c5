/*
 * Builds a FieldDefinition through a chain of setters. They all return this same instance, but
 * under different interface types, so each declared return type limits which calls come next.
 * Defaults are not required, enabled and visible. build copies every collected part into a new
 * FieldDefinition and rejects a validator that has no error message resource.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.validation.Validator;
import no.dravanor.loyaltyapp.components.identity.fields.AbstractFieldBinder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickableField;
import no.dravanor.loyaltyapp.components.identity.pickers.FieldPicker;

public class FieldDefinitionBuilder<T> implements SourceFactory<T>, ProviderBuilder<T>, ProviderFactory<T>, FieldSourceFactory<T>, FieldProvider<T>, FieldBuilder<T> {

    private FieldDefinition.FieldAccessor<T> accessor;
    private Validator validator;
    private FieldPicker dataSource;
    private int errorMessageRes;
    private AbstractFieldBinder options;
    private boolean required;
    private boolean enabled;
    private boolean visible;
    private ClickableField formatter;

    private FieldDefinitionBuilder() {
        required = false;
        enabled = true;
        visible = true;
    }

    /**
     * Returns a raw ProviderBuilder, so the model type is not fixed here and callers get an
     * unchecked conversion.
     */
    public static ProviderBuilder create() {
        return new FieldDefinitionBuilder<>();
    }

    @Override
    public FieldBuilder<T> setRequired(boolean visible) {
        // Stores the argument as the required flag.
        this.required = visible;
        return this;
    }

    @Override
    public FieldBuilder<T> setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public FieldSourceFactory<T> createDefault3() {
        return this;
    }

    @Override
    public FieldProvider<T> withValidator(Validator validator) {
        this.validator = validator;
        return this;
    }

    @Override
    public FieldSourceFactory<T> withFormatter(ClickableField formatter){
        this.formatter = formatter;
        return this;
    }

    @Override
    public FieldProvider<T> createDefault() {
        return this;
    }

    @Override
    public FieldBuilder<T> setMaxLength(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
        return this;
    }

    @Override
    public FieldBuilder<T> withOptions(AbstractFieldBinder options) {
        this.options = options;
        return this;
    }

    @Override
    public SourceFactory<T> createDefault2() {
        return this;
    }

    @Override
    public SourceFactory<T> createWith(FieldPicker dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    @Override
    public FieldDefinition<T> build() {
        // A validator without a message would report failures with empty text. Example:
        // withValidator(v) without setMaxLength makes this throw.
        if (validator != null && errorMessageRes == 0) {
            throw new IllegalStateException("Validator is set but error message is missing");
        }
        // The flags are set after construction because the constructor takes only the sources.
        // Each build call makes a new definition, so one builder can produce several with the same
        // settings.
        FieldDefinition<T> fieldDef = new FieldDefinition<>(accessor, validator, dataSource, options, formatter);
        fieldDef.setRequired(required);
        fieldDef.setEnabled(enabled);
        fieldDef.setErrorMessageRes(errorMessageRes);
        fieldDef.setVisible(visible);
        return fieldDef;
    }

    @Override
    public ProviderFactory<T> withAccessor(FieldDefinition.FieldAccessor<T> accessor) {
        this.accessor = accessor;
        return this;
    }

}
