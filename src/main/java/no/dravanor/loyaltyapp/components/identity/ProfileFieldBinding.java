/*
 * Moves one named property between a form FieldView and a ProfilePersonalDetails model through a
 * Converter. Radio group views take their own path: writeToMap records their yes/no choice in an
 * extras map, and writeToConsents pre-selects a button from the matching consent entry.
 * writeToDetails skips radio groups and stores any other field's parsed text in the model, while
 * displayDetail formats the model value back into the field. Each of the four write and display
 * methods acts only on visible fields.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.AlarmManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.internal.LinkedTreeMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.fields.RadioGroupFieldView;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;

/**
 * Binds a form field to the profile details property of the same name.
 * Radio group fields are written as consents with a "status" entry instead.
 *
 * @param <T> general purpose data type, ie. Date
 */
public class ProfileFieldBinding<T> implements FieldDefinition.FieldAccessor<ProfilePersonalDetails> {

    private final String fieldName;
    private final Converter<T> converter;

    public ProfileFieldBinding(String fieldName, Converter<T> converter0) {
        this.fieldName = fieldName;
        this.converter = converter0;
    }

    /**
     * Child 0 of the group is read as the positive button and child 1 as the negative. The key is
     * the view tag without its "field:" prefix, so tag "field:sms" with the second button checked
     * yields extras {"sms": {"status": false}}. If neither button is checked, nothing is added.
     */
    @Override
    public void writeToMap(FieldView<?> fieldView, HashMap<String, Object> extras) {
        if (fieldView.isVisible() && fieldView.getView() instanceof RadioGroup) {
            RadioGroupFieldView radioGrp = (RadioGroupFieldView) fieldView;
            // The view tag must be set, since toString is called on it.
            String key = radioGrp.getView().getTag().toString().replace("field:", "");
            RadioButton positive = (RadioButton) radioGrp.getView().getChildAt(0);
            RadioButton negative = (RadioButton) radioGrp.getView().getChildAt(1);

            if (positive.isChecked() || negative.isChecked()) {
                HashMap<String, Object> nested = new HashMap<>();
                nested.put("status", positive.isChecked());
                extras.put(key, nested);
            }
        }
    }

    @Override
    public void writeToConsents(UserConsentsRRO userConsentsRRO, FieldView<?> fieldView) {
        // Null consents, a hidden view or a non-radio view leaves the buttons untouched.
        if (userConsentsRRO != null && fieldView.isVisible() && fieldView.getView() instanceof RadioGroup) {
            for (Map.Entry<String, Object> entry : userConsentsRRO.getConsents().entrySet()) {
                // Consent keys are compared with the field name minus its "field:" prefix.
                if (entry.getKey().equals(fieldView.getField().getFieldName().replace("field:", ""))) {
                    // The entry value is cast to Gson's LinkedTreeMap, the map type Gson builds
                    // for a JSON object deserialized into Object.
                    LinkedTreeMap nested = ((LinkedTreeMap) entry.getValue());
                    boolean checked = nested.get("status").equals(true);
                    // (checked ? 1 : 0) ^ 1 flips the index. A status of true selects child 0, the
                    // positive button. Any other status value selects child 1.
                    RadioButton btn = (RadioButton) ((RadioGroupFieldView) fieldView).getView().getChildAt((checked ? 1 : 0) ^ 1);
                    // setChecked is posted to the button's message queue instead of being run
                    // inline, so it runs after the current UI message is handled.
                    btn.postDelayed(() -> btn.setChecked(true), 0);
                    // Only the first matching consent entry is applied.
                    return;
                }
            }
        }
    }

    /**
     * The field text is parsed by the converter and stored under fieldName, so the model receives
     * whatever type the converter produces.
     */
    public void writeToDetails(FieldView field, ProfilePersonalDetails model) {
        if (field.isVisible() && !(field.getView() instanceof RadioGroup)) {

            // NOTE: directly write all the data from the view into the profile
            Object value = converter.parse(field.getValue2());

            // For "birthday" the text is parsed again, cast to Date, and moved forward by
            // AlarmManager.INTERVAL_HOUR * 2 = 7,200,000 ms. For example, a parsed 00:00 becomes
            // 02:00 on the same day. The converter must therefore yield a Date for this field.
            if (fieldName.equals("birthday") && field.getValue2() != null) {
                Calendar birthday = Calendar.getInstance();
                birthday.setTime((Date) converter.parse(field.getValue2()));
                birthday.setTimeInMillis(birthday.getTimeInMillis() + AlarmManager.INTERVAL_HOUR * 2);
                value = birthday.getTime();
            }

            model.set(fieldName, value);
        }
    }

    /**
     * Runs only for a visible field with a non-null model value. If the converter's format throws
     * ClassCastException because the stored value is not its type, the String.valueOf text of the
     * value is shown instead.
     */
    public void displayDetail(ProfilePersonalDetails model, FieldView field) {
        if (field.isVisible() && model.get(fieldName) != null) {
            try {
                field.setValue2(converter.format(model.get(fieldName)));
            } catch (ClassCastException e) {
                field.setValue2(String.valueOf((Object) model.get(fieldName)));
            }
        }
    }

    @Override
    public String getName() {
        return this.fieldName;
    }

}
