/*
 * Builds the field factories for the identity and registration forms. Each public method returns a
 * lambda that, every time it runs, creates a StringPickerField accessor under a fixed key, an
 * optional validator, and an EditTextFieldFactory or SpinnerFieldFactory for its layout. It then
 * passes them through the same FieldDefinitionBuilder chain and builds the field. Arguments such
 * as the country list, the regex or the enabled flag are captured when the factory is made and
 * read only when it runs. Two helpers choose the view source, wrapping the layout id in either a
 * ResourceLayoutInflater or a PlainViewFactory.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.FieldBuilder;
import no.dravanor.loyaltyapp.components.identity.FieldDefinitionBuilder;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StringPickerField;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.validation.MinLengthValidator;
import no.dravanor.loyaltyapp.components.identity.validation.RegexValidator;
import no.dravanor.loyaltyapp.components.identity.fields.EditTextFieldFactory;
import no.dravanor.loyaltyapp.components.identity.fields.PlainViewFactory;
import no.dravanor.loyaltyapp.components.identity.fields.ResourceLayoutInflater;
import no.dravanor.loyaltyapp.components.identity.fields.SpinnerFieldFactory;
import no.dravanor.loyaltyapp.components.identity.language.LanguageAdapter;
import no.dravanor.loyaltyapp.components.identity.phone.Country;

public class IdentityFieldFactory {
    /**
     * Wraps the layout in a ResourceLayoutInflater; the password, email and zip code fields use
     * this one.
     */
    public static EditTextFieldFactory createRequiredRule(int layout) {
        return new EditTextFieldFactory(new ResourceLayoutInflater(layout));
    }

    /**
     * Wraps the layout in a PlainViewFactory instead; only the two registration password fields
     * use this one.
     */
    public static EditTextFieldFactory createLengthRule(int layout) {
        return new EditTextFieldFactory(new PlainViewFactory(layout));
    }

    public static FormFactory.FieldFactory languageField(final List<Country> countries, int defaultSelection) {
        // The lambda argument supplies the Context for the LanguageAdapter, and defaultSelection
        // goes to the SpinnerFieldFactory as its starting selection.
        return object -> {
            LanguageAdapter largeLabeledFieldAdapter = new LanguageAdapter(object.getContext(), countries,
                    LayoutIds.languageItem, LayoutIds.languageDropdownItem);

            PlainViewFactory layoutInflater = new PlainViewFactory(LayoutIds.spinnerField);

            SpinnerFieldFactory factory = new SpinnerFieldFactory(layoutInflater, largeLabeledFieldAdapter,
                    defaultSelection);

            StringPickerField field = new StringPickerField("language");

            // Like the plain password field, the language field calls createDefault() and adds no
            // validator, unlike the registration and zip code fields.
            return FieldDefinitionBuilder.create()
                    .withAccessor(field)
                    .createDefault2()
                    .createDefault3()
                    .createDefault()
                    .withOptions(factory).build();
        };
    }

    public static FormFactory.FieldFactory passwordField() {
        return object -> {
            StringPickerField accessor = new StringPickerField("password");

            EditTextFieldFactory createRequiredRule = createRequiredRule(LayoutIds.passwordField);

            FieldBuilder fieldBuilder = FieldDefinitionBuilder.create()
                    .withAccessor(accessor)
                    .createDefault2()
                    .createDefault3()
                    .createDefault()
                    .withOptions(createRequiredRule);

            // The limit is applied to the FieldBuilder returned by withOptions and before build(),
            // so it is set on the builder that produces the field.
            fieldBuilder.setMaxLength(StringIds.password);

            return fieldBuilder.build();
        };
    }

    /**
     * The email and confirmation fields differ only in key, layout and StringIds entry; each build
     * creates its own EmailValidator and uses withValidator in place of createDefault().
     */
    public static FormFactory.FieldFactory registrationEmailField() {
        return object -> {
            StringPickerField accessor = new StringPickerField("registrationEmail");

            EmailValidator validator = new EmailValidator();

            EditTextFieldFactory createRequiredRule = createRequiredRule(LayoutIds.registrationEmailField);

            FieldBuilder fieldBuilder = FieldDefinitionBuilder.create()
                    .withAccessor(accessor)
                    .createDefault2()
                    .createDefault3()
                    .withValidator(validator)
                    .withOptions(createRequiredRule);

            fieldBuilder.setMaxLength(StringIds.registrationEmail);

            return fieldBuilder.build();
        };
    }

    /**
     * Same chain as registrationEmailField, keyed "registrationEmailConfirm".
     */
    public static FormFactory.FieldFactory registrationEmailConfirmField() {
        return object -> {
            StringPickerField accessor = new StringPickerField("registrationEmailConfirm");

            EmailValidator validator = new EmailValidator();

            EditTextFieldFactory createRequiredRule = createRequiredRule(LayoutIds.registrationEmailConfirmField);

            FieldBuilder fieldBuilder = FieldDefinitionBuilder.create()
                    .withAccessor(accessor)
                    .createDefault2()
                    .createDefault3()
                    .withValidator(validator)
                    .withOptions(createRequiredRule);

            fieldBuilder.setMaxLength(StringIds.registrationEmailConfirm);

            return fieldBuilder.build();
        };
    }

    /**
     * The registration password fields pair a MinLengthValidator with the PlainViewFactory-based
     * rule from createLengthRule.
     */
    public static FormFactory.FieldFactory registrationPasswordField() {
        return object -> {
            StringPickerField accessor = new StringPickerField("registrationPassword");

            MinLengthValidator validator = new MinLengthValidator();

            EditTextFieldFactory createLengthRule = createLengthRule(LayoutIds.registrationPasswordField);

            FieldBuilder fieldBuilder = FieldDefinitionBuilder.create()
                    .withAccessor(accessor)
                    .createDefault2()
                    .createDefault3()
                    .withValidator(validator)
                    .withOptions(createLengthRule);

            fieldBuilder.setMaxLength(StringIds.registrationPassword);

            return fieldBuilder.build();
        };
    }

    public static FormFactory.FieldFactory registrationPasswordConfirmField() {
        return object -> {
            StringPickerField accessor = new StringPickerField("registrationPasswordConfirm");

            MinLengthValidator validator = new MinLengthValidator();

            EditTextFieldFactory createLengthRule = createLengthRule(LayoutIds.registrationPasswordConfirmField);

            FieldBuilder fieldBuilder = FieldDefinitionBuilder.create()
                    .withAccessor(accessor)
                    .createDefault2()
                    .createDefault3()
                    .withValidator(validator)
                    .withOptions(createLengthRule);

            fieldBuilder.setMaxLength(StringIds.registrationPasswordConfirm);

            return fieldBuilder.build();
        };
    }

    /**
     * zipCodeRegex is handed to a new RegexValidator on each build, and enabled is applied after
     * the max length, so the field can be built disabled when it is false.
     */
    public static FormFactory.FieldFactory zipCodeField(final String zipCodeRegex, final boolean enabled) {
        return object -> {
            StringPickerField accessor = new StringPickerField("zip_code");

            RegexValidator regexValidator = new RegexValidator(zipCodeRegex);

            EditTextFieldFactory createRequiredRule = createRequiredRule(LayoutIds.zipCodeField);

            FieldBuilder fieldBuilder = FieldDefinitionBuilder.create()
                    .withAccessor(accessor)
                    .createDefault2()
                    .createDefault3()
                    .withValidator(regexValidator)
                    .withOptions(createRequiredRule);

            fieldBuilder.setMaxLength(StringIds.zipCode);
            fieldBuilder.setEnabled(enabled);

            return fieldBuilder.build();
        };
    }
}
