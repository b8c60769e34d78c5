/*
 * Maps member-schema properties and fixed profile rows to FieldFactory lambdas that a FormFactory
 * calls to build a FieldDefinition. buildForProperty dispatches on the property's type, format,
 * value list, sub-type and key. Each property builder prepares a FieldSpec (tag, localized hint,
 * hint resource id, visibility, input type) up front and returns a lambda. Each time the lambda
 * runs it builds a new FieldDefinition with an accessor, validator, view binder, length class and
 * enabled state. Labels come from the localizer with fallbacks to raw keys, and the date formats,
 * locale, disabled-field list, login mode and zip pattern come from the shared Config.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.text.InputType;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.validation.NotEmptyValidator;
import no.dravanor.loyaltyapp.components.identity.validation.Validator;
import no.dravanor.loyaltyapp.components.identity.FieldBuilder;
import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldDefinitionBuilder;
import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StringPickerField;
import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.FormFactory.ContextSource;
import no.dravanor.loyaltyapp.components.identity.FormFactory.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFieldBinding;
import no.dravanor.loyaltyapp.components.identity.TypedFieldBinding;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearFieldFactory;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.fields.choice.ChoiceSpec;
import no.dravanor.loyaltyapp.components.identity.fields.consent.ChoiceValue;
import no.dravanor.loyaltyapp.components.identity.phone.Country;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.OptionConverter;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converters;
import no.dravanor.loyaltyapp.components.identity.pickers.ConsentsAcceptAllField;
import no.dravanor.loyaltyapp.components.identity.pickers.DateField;
import no.dravanor.loyaltyapp.components.identity.pickers.DropdownField;
import no.dravanor.loyaltyapp.components.identity.pickers.EndMembershipField;
import no.dravanor.loyaltyapp.components.identity.pickers.GeofencingField;
import no.dravanor.loyaltyapp.components.identity.pickers.IdentityFieldFactory;
import no.dravanor.loyaltyapp.components.identity.pickers.LogoutClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickableField;
import no.dravanor.loyaltyapp.components.identity.pickers.RewardsStatusField;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsAndConditionsField;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class PropertyFormBuilder {
    /**
     * Resolves text keys to localized strings. A null result is handled at every call site, either
     * by falling back to the key or by passing the null on.
     */
    private Delegate localizer;
    /**
     * Resolves a property key to the resource id used for its hint.
     */
    private ResourceIdResolver fieldStates;
    /**
     * Supplies the date formats, app locale, disabled profile fields, login mode and zip code
     * pattern.
     */
    private Config settings;

    public PropertyFormBuilder(Delegate localizer, ResourceIdResolver fieldStates, Config settings) {
        this.localizer = localizer;
        this.fieldStates = fieldStates;
        this.settings = settings;
    }

    /**
     * Used only for the msisdn phone field. The view comes from EditTextViewFactory together with
     * settings, and this path never calls setEnabled, so the disabled-fields list is not applied
     * to it.
     */
    private FieldDefinition buildTextForm(String key, ProfileProperty property,
            FieldSpec.FieldSpecBuilder name, ContextSource mandatory) {
        FieldBuilder builder = FieldDefinitionBuilder.create().withAccessor(new StringPickerField(key))
                .createDefault2().createDefault3().withValidator(createFormatter(key, property))
                .withOptions(new EditTextFieldFactory(
                        new EditTextViewFactory(name.build(), settings)));
        builder.setMaxLength(StringIds.PHONE_FIELD);
        return builder.build();
    }

    /**
     * A dropdown field whose value is converted by the OptionConverter over the same entries the
     * DropdownField shows. It must not be empty and is enabled unless the key is listed as
     * disabled.
     */
    private FieldDefinition buildSelectForm(String fieldName, String type,
            OptionConverter selectedConverter, DropdownField choiceField,
            FieldSpec.FieldSpecBuilder name, ContextSource mandatory) {
        FieldBuilder builder = FieldDefinitionBuilder.create()
                .withAccessor(new TypedFieldBinding(fieldName, type, selectedConverter))
                .createWith(choiceField).createDefault3().withValidator(new NotEmptyValidator())
                .withOptions(new EditTextFieldFactory(new EditTextField(name.build())));
        builder.setMaxLength(StringIds.SELECT_FIELD);
        builder.setEnabled(!(settings.getDisabledProfileFields().contains(fieldName)));
        return builder.build();
    }

    /**
     * The display format uses the configured UI date pattern in the app's language, so the
     * converter and the validator in buildDatePicker both read and write dates in the form the
     * user sees.
     */
    private FieldFactory buildDateForm(String key, ProfileProperty property) {
        final DateFormat outformat = new SimpleDateFormat(settings.getUiDateFormat(),
                new Locale(settings.getAppLocaleProvider().getLanguage()));
        final FieldSpec.FieldSpecBuilder builder = new FieldSpec.FieldSpecBuilder();
        builder.setTagName(key);
        builder.setHint(localizedName(key));
        builder.setHintResId(fieldStates.resolveId(key));
        builder.setVisible(property.isVisible());
        // ORing into 0 leaves exactly getInputFlags' result, which is TYPE_CLASS_DATETIME for a
        // date-format property unless the key is a name.
        int keyboardType = 0;
        keyboardType = keyboardType | getInputFlags(key, property);
        builder.setInputType(keyboardType);
        final Converter converter = Converters.dateOf(outformat);
        DateField hardcodedField = new DateField(key, converter, settings.getUiDateFormat(),
                settings.getOverrideSystemDatePicker(), settings.getAppLocaleProvider());
        // The second range argument is the date minYearsSince years before now; with 18 it is the
        // same day 18 years back.
        hardcodedField.setRange(null, yearsAgo(property.getMinYearsSince()));
        // The lambda captures the prepared format, converter, DateField and spec, so every
        // FieldDefinition it builds shares those objects.
        return mandatory -> buildDatePicker(key, converter, hardcodedField, outformat, builder,
                mandatory);
    }

    /**
     * Returns the current instant shifted back by whole years: 0 gives now, 18 gives the same
     * instant 18 years earlier, and a negative value moves into the future.
     */
    public static Calendar yearsAgo(int minYearsSince) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -minYearsSince);
        return calendar;
    }

    /**
     * Build a standard input form with normal text input semantics
     */
    private FieldFactory buildStandardForm(String key, ProfileProperty property) {
        FieldSpec.FieldSpecBuilder builder = new FieldSpec.FieldSpecBuilder();
        builder.setTagName(key);
        builder.setVisible(property.isVisible());
        builder.setHint(localizedName(key));
        builder.setHintResId(fieldStates.resolveId(key));

        int keyboardType = 0;
        keyboardType = keyboardType | getInputFlags(key, property);
        builder.setInputType(keyboardType);
        return mandatory -> buildEmailForm(key, property, builder, mandatory);
    }

    /**
     * Builds a plain text field: its validator comes from createFormatter, it uses the TEXT_FIELD
     * length class, and it is enabled unless the key is in the disabled list.
     */
    private FieldDefinition buildEmailForm(String key, ProfileProperty property,
            FieldSpec.FieldSpecBuilder builder, ContextSource mandatory) {
        FieldBuilder field = FieldDefinitionBuilder.create().withAccessor(new StringPickerField(key))
                .createDefault2().createDefault3().withValidator(createFormatter(key, property))
                .withOptions(new EditTextFieldFactory(new EditTextField(builder.build())));
        field.setMaxLength(StringIds.TEXT_FIELD);
        field.setEnabled(!(settings.getDisabledProfileFields().contains(key)));
        return field.build();
    }

    /**
     * "email" maps to EmailValidator; "date" maps to a DateValidator with a fixed dd/MM/yyyy
     * pattern, not the configured UI format; any other or null format only requires a non-empty
     * value.
     */
    private Validator createFormatter(String key, ProfileProperty property) {
        String format = property.getFormat();
        if (format != null) {
            if (format.equals("email")) {
                return new EmailValidator();
            } else if (format.equals("date")) {
                return new DateValidator(new SimpleDateFormat("dd/MM/yyyy",
                        new Locale(settings.getAppLocaleProvider().getLanguage())));
            }
        }
        return new NotEmptyValidator();
    }

    /**
     * Builds a multi-value field shown by the birth-year presenter. Its spec sets no hint resource
     * id, unlike the other property builders.
     */
    private FieldFactory buildIntegerListForm(String key, ProfileProperty property) {
        FieldSpec.FieldSpecBuilder specBuilder = new FieldSpec.FieldSpecBuilder();
        specBuilder.setTagName(key);
        specBuilder.setVisible(property.isVisible());
        specBuilder.setHint(localizedName(key));
        int keyboardType = 0;
        keyboardType = keyboardType | getInputFlags(key, property);
        specBuilder.setInputType(keyboardType);
        Converter bindable;
        // Item types other than "integer" use the shared string-list converter.
        if (!property.getItems().getType().equals("integer")) {
            bindable = Converters.STRING_LIST_CONVERTER;
        } else {
            bindable = new Converter<List<Integer>>() {
                @Override
                public String format(List<Integer> originalValue) {
                    if (originalValue == null)
                        return null;
                    // Joins with commas and no spaces, so [2015, 2018] becomes "2015,2018"; a null
                    // list stays null.
                    return TextUtils.join(",", originalValue);
                }

                @Override
                public List<Integer> parse(String newValue) {
                    List<Integer> values = new ArrayList<>();
                    // Splits on commas and parses each piece, so "2015,2018" becomes [2015, 2018];
                    // an empty string gives an empty list, and a piece that is not a number throws
                    // NumberFormatException.
                    for (String value : TextUtils.split(newValue, ",")) {
                        values.add(Integer.valueOf(value));
                    }
                    return values;
                }
            };
        }
        // The presenter is given the property's maxItems and the item options as its choices.
        return context -> {
            FieldBuilder builder = FieldDefinitionBuilder.create()
                    .withAccessor(new ProfileFieldBinding<>(key, bindable))
                    .createDefault2().createDefault3().withValidator(new NotEmptyValidator())
                    .withOptions(new BirthYearPresenterFactory(
                            new BirthYearFieldFactory(specBuilder.build(), property.getMaxItems(),
                                    property.getItems().getOptions())));

            builder.setMaxLength(StringIds.SELECT_FIELD);
            // Marked required and disabled whatever the schema says.
            builder.setRequired(true);
            builder.setEnabled(false);
            return builder.build();
        };
    }

    /**
     * Name keys win over any format, so first_name gets person-name, capitalized-word text even if
     * a format is set.
     */
    private int getInputFlags(String key, ProfileProperty property) {
        if (key.equals("first_name") || key.equals("last_name")) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }
        String format = property.getFormat();
        if (format != null) {
            if (format.equals("date")) {
                return InputType.TYPE_CLASS_DATETIME;
            } else if (format.equals("email")) {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
            }
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * Same spec preparation as the other builders; the view is built in buildTextForm.
     */
    private FieldFactory buildPhoneForm(String key, ProfileProperty property) {
        FieldSpec.FieldSpecBuilder builder = new FieldSpec.FieldSpecBuilder();
        builder.setTagName(key);
        builder.setVisible(property.isVisible());
        builder.setHint(localizedName(key));
        builder.setHintResId(fieldStates.resolveId(key));
        int keyboardType = 0;
        keyboardType = keyboardType | getInputFlags(key, property);
        builder.setInputType(keyboardType);
        return mandatory -> buildTextForm(key, property, builder, mandatory);
    }

    /**
     * Builds a read-only text row that opens a picker over the item options, labelled through the
     * localizer.
     */
    private FieldFactory buildOptionsForm(String fieldName, ProfileProperty property) {
        FieldSpec.FieldSpecBuilder builder = new FieldSpec.FieldSpecBuilder();
        builder.setTagName(fieldName);
        builder.setHint(localizedName(fieldName));
        builder.setVisible(property.isVisible());
        builder.setHintResId(fieldStates.resolveId(fieldName));
        int keyboardType = 0;
        keyboardType = keyboardType | getInputFlags(fieldName, property);
        builder.setInputType(keyboardType);
        final String type = property.getItems().getType();
        final List<SelectionEntry> selected = new ArrayList<>();
        // Null options give an empty choice list instead of failing.
        if (property.getItems().getOptions() != null) {
            for (String value : property.getItems().getOptions()) {
                // Option labels are looked up as "<key>.<value>", for example "interests.sports",
                // and fall back to the raw value when the lookup returns null.
                String title = localizer.resolve(fieldName + "." + value); // Try to get a
                                                                           // localized string
                if (title == null)
                    title = value;
                selected.add(new SelectionEntry(value, title, type));
            }
        }
        final ClickableField choiceField = new PickerClickListener(fieldName, type, selected);
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create().withAccessor(new StringPickerField(fieldName))
                    .createDefault2().withFormatter(choiceField).withValidator(new NotEmptyValidator())
                    .withOptions(new ViewFieldBinder(new TextViewField(builder.build())));
            field.setMaxLength(StringIds.OPTIONS_FIELD);
            // Not required and set disabled; changes come through the PickerClickListener attached
            // as the formatter.
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };
    }

    /**
     * Falls back to the key itself when the localizer returns null or an empty string.
     */
    private String localizedName(String key) {
        String localized = localizer.resolve(key);
        if (localized == null || localized.isEmpty()) {
            return key;
        }
        return localized;
    }

    /**
     * Builds a dropdown over the property's own value list. The entries use the property's type,
     * not an item type.
     */
    private FieldFactory buildValuesForm(String fieldName, ProfileProperty property) {
        FieldSpec.FieldSpecBuilder builder = new FieldSpec.FieldSpecBuilder();
        builder.setTagName(fieldName);
        builder.setVisible(property.isVisible());
        builder.setHint(localizedName(fieldName));
        builder.setHintResId(fieldStates.resolveId(fieldName));
        int keyboardType = 0;
        keyboardType = keyboardType | getInputFlags(fieldName, property);
        builder.setInputType(keyboardType);
        final List<SelectionEntry> selected = new ArrayList<>();
        final String type = property.getType();
        for (String value : property.getValues()) {
            // Same "<key>.<value>" lookup with a fallback to the raw value as in buildOptionsForm.
            String title = localizer.resolve(fieldName + "." + value); // Try to get a
                                                                       // localized string
            if (title == null)
                title = value;
            selected.add(new SelectionEntry(value, title, type));
        }
        OptionConverter selectedConverter = new OptionConverter(
                selected, type);
        // The dropdown title is the raw localizer result, which may be null, unlike the hint,
        // which uses localizedName.
        DropdownField choiceField = new DropdownField(fieldName, localizer.resolve(fieldName),
                selected, selectedConverter);
        return mandatory -> buildSelectForm(fieldName, type, selectedConverter, choiceField,
                builder, mandatory);
    }

    /**
     * Validates with the UI display format, so typed dates must match what the converter produces.
     * Uses the DATE_FIELD length class and is enabled unless the key is disabled.
     */
    private FieldDefinition buildDatePicker(String fieldName, Converter converter,
            DateField hardcodedField, DateFormat outformat, FieldSpec.FieldSpecBuilder builder, ContextSource mandatory) {
        FieldBuilder field = FieldDefinitionBuilder.create().withAccessor(new ProfileFieldBinding<>(fieldName, converter))
                .createWith(hardcodedField).createDefault3()
                .withValidator(new DateValidator(outformat))
                .withOptions(new EditTextFieldFactory(new EditTextField(builder.build())));
        field.setMaxLength(StringIds.DATE_FIELD);
        field.setEnabled(!(settings.getDisabledProfileFields().contains(fieldName)));
        return field.build();
    }

    /**
     * Wraps the texts and the given Boolean in a ChoiceValue, binds the view through
     * ChoiceFieldBinder, and uses the CONSENT_FIELD length class.
     */
    private FieldDefinition buildYesNoForm(ChoiceSpec texts, Boolean selectedValue, String fieldName,
            ContextSource mandatory) {
        ChoiceValue choiceValue = new ChoiceValue(texts, selectedValue);
        ChoiceFieldBinder bindable = new ChoiceFieldBinder(choiceValue);
        FieldBuilder builder = FieldDefinitionBuilder.create()
                .withAccessor(new StringPickerField(fieldName)).createDefault2().createDefault3()
                .createDefault().withOptions(bindable);
        builder.setMaxLength(StringIds.CONSENT_FIELD);
        builder.setEnabled(!(settings.getDisabledProfileFields().contains(fieldName)));
        return builder.build();
    }

    /**
     * Labels use the key and "<key>.__yes__" / "<key>.__no__", each falling back to the key
     * string; the read-more and title texts are resolved raw and may be null.
     */
    public FieldFactory buildConsentForm(String fieldName, Boolean isRequired) {
        String title = localizedName(fieldName);
        String yesText = localizedName(fieldName + ".__yes__");
        String noText = localizedName(fieldName + ".__no__");

        String readMoreText = localizer.resolve(fieldName + ".read_more");
        String titleText = localizer.resolve(fieldName + ".title");
        ChoiceSpec texts = new ChoiceSpec(fieldName, title, yesText, noText, titleText,
                readMoreText);
        // isRequired is passed through as buildYesNoForm's selectedValue.
        return mandatory -> buildYesNoForm(texts, isRequired, fieldName, mandatory);
    }

    /**
     * Builds the accept-all consents row from a fixed layout; the accessor key comes from the
     * click handler itself.
     */
    public FieldFactory buildStorePickerForm() {
        final ClickableField pickerField = new ConsentsAcceptAllField();
        final ResourceLayoutField fieldDefinition = new ResourceLayoutField(LayoutIds.CONSENTS_ACCEPT_ALL);
        final ViewFieldBinder options = new ViewFieldBinder(fieldDefinition);
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create().withAccessor(new StringPickerField(pickerField.getFieldKey()))
                    .createDefault2().withFormatter(pickerField)
                    .createDefault().withOptions(options);
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };

    }

    /**
     * Like the other fixed rows, it has a constant accessor key, a layout from LayoutIds, a click
     * handler as its formatter, is not required and is set disabled.
     */
    public FieldFactory buildMembershipEndForm() {
        final ClickableField pickerField = new EndMembershipField();
        final int fieldId = LayoutIds.END_MEMBERSHIP;
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create()
                    .withAccessor(new StringPickerField("end_membership")).createDefault2()
                    .withFormatter(pickerField)
                    .createDefault().withOptions(new ViewFieldBinder(new ResourceLayoutField(fieldId)));
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };
    }

    /**
     * Fixed geofencing row; follows the same pattern as buildMembershipEndForm.
     */
    public FieldFactory buildGeofencingForm() {
        final ClickableField pickerField = new GeofencingField();
        final int fieldId = LayoutIds.GEOFENCING;
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create()
                    .withAccessor(new StringPickerField("geofencing")).createDefault2()
                    .withFormatter(pickerField).createDefault().withOptions(new ViewFieldBinder(new ResourceLayoutField(fieldId)));
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };
    }

    /**
     * Fixed logout row whose click handler is a LogoutClickListener.
     */
    public FieldFactory buildLogoutForm() {
        final ClickableField pickerField = new LogoutClickListener();
        final int fieldId = LayoutIds.LOGOUT;
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create()
                    .withAccessor(new StringPickerField("logout")).createDefault2()
                    .withFormatter(pickerField).createDefault().withOptions(new ViewFieldBinder(new ResourceLayoutField(fieldId)));
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };
    }

    /**
     * Build a form (Mandatory or not) linked to context to a specific profile property
     * 
     * @param name Key of the property (Like phone or first_name)
     * @param property Property object with metainfo
     * @return Built form following the property semantics, or null for unsupported types
     */
    public FieldFactory buildForProperty(String name, ProfileProperty property) {
        if (property == null || name == null) {
            return null;
        }
        String type = property.getType();
        String subType = property.getSubType();
        String format = property.getFormat();
        timber.log.Timber.d("Selected buildFormForProperty: " + name);
        // Property is of string type -> Build the relevant form
        if (type.equals("string") || type.equals("integer")) {
            // A value list takes precedence over format and name, so a date or zip property with
            // values still becomes a dropdown.
            if (property.getValues() == null) {
                if (format != null && format.equals("date")) {
                    return buildDateForm(name, property);
                }
                if (name.equals("msisdn")
                        && settings.getLoginMode().equals(LoginMethod.Email)) {
                    return buildPhoneForm(name, property);
                }
                if (name.equals("zip_code")) {
                    return IdentityFieldFactory.zipCodeField(settings.getZipCodePattern(),
                            !(settings.getDisabledProfileFields().contains(name)));
                }
                return buildStandardForm(name, property);
            } else { // Property is of selection type
                return buildValuesForm(name, property);
            }
        } else if (type.equals("array")) { // Property is of list type
            // Arrays with sub-type "dynamic" become the multi-value presenter field; all other
            // arrays become the option picker row.
            if (subType != null && subType.equals("dynamic")) {
                return buildIntegerListForm(name, property);
            } else {
                return buildOptionsForm(name, property);
            }
        }
        // Any other type (for example boolean) yields null, which callers skip.
        return null;
    }

    /**
     * Fixed rewards status row; follows the same pattern as the other fixed rows.
     */
    public FieldFactory buildRewardsStatusForm() {
        final ClickableField pickerField = new RewardsStatusField();
        final int fieldId = LayoutIds.REWARDS_STATUS;
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create()
                    .withAccessor(new StringPickerField("rewards_status")).createDefault2()
                    .withFormatter(pickerField).createDefault().withOptions(new ViewFieldBinder(new ResourceLayoutField(fieldId)));
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };
    }

    /**
     * Fixed terms row; ProfileFormLoader adds it in both registration and profile.
     */
    public FieldFactory buildTermsForm() {
        final ClickableField pickerField = new TermsAndConditionsField();
        final int fieldId = LayoutIds.TERMS_AND_CONDITIONS;
        return context -> {
            FieldBuilder field = FieldDefinitionBuilder.create()
                    .withAccessor(new StringPickerField("terms_and_conditions")).createDefault2()
                    .withFormatter(pickerField).createDefault().withOptions(new ViewFieldBinder(new ResourceLayoutField(fieldId)));
            field.setRequired(false);
            field.setEnabled(false);
            return field.build();
        };
    }

    /**
     * Builds a picker over the given list, preselecting the index that Country.indexOfLanguage
     * finds for the app's current locale.
     */
    public FieldFactory buildConsentListForm(List<Country> extraForms) {
        return IdentityFieldFactory.languageField(extraForms, Country.indexOfLanguage(
                settings.getAppLocaleProvider(), extraForms));
    }
}
