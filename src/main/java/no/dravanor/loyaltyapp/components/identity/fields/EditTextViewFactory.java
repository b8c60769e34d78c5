/*
 * Builds a text input from a field spec: it inflates the text-field layout, sets the icon, input
 * type, tag, id and hint, attaches the row to the container and returns the inner EditText, not
 * the row. A focus listener fills in the configured default country code.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.HintUtils;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class EditTextViewFactory implements ViewFactory {

    private final FieldSpec spec;

    private final Config config;

    public EditTextViewFactory(FieldSpec spec, Config config) {
        this.spec = spec;
        this.config = config;
    }

    @NonNull
    @Override
    public EditText createView(@NonNull ViewGroup container) {
        final LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final View fieldView = inflater.inflate(LayoutIds.textField, container, false);

        EditText editText = fieldView.findViewById(ViewIds.fieldInput);

        ImageView imageView = fieldView.findViewById(ViewIds.fieldIcon);
        // show the hint icon if one is set, otherwise hide the image view
        final int hintResId = spec.getHintResId();
        if (hintResId != 0) {
            imageView.setImageResource(hintResId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        editText.setInputType(spec.getInputType());

        // The id is the hash of the tag string, so a given tag name always produces the same view
        // id, and the tag lets callers look the field up by its "field:" name.
        final String tag = "field:" + spec.getTagName();
        editText.setId(tag.hashCode());
        editText.setTag(tag);
        HintUtils.setHint(editText, spec.getHint());

        // prefill the default country code when the empty field gains focus
        editText.setOnFocusChangeListener((v, hasFocus) -> appendDefaultCountryCode(editText, v, hasFocus));

        container.addView(fieldView);
        // Hidden fields are still attached and only set to GONE, so they stay findable by tag.
        if (!spec.isVisible()) {
            fieldView.setVisibility(View.GONE);
        }
        return editText;
    }

    /**
     * Acts only when focus is gained and only when the text is null or empty, so existing input is
     * never touched and losing focus does nothing.
     */
    private void appendDefaultCountryCode(EditText editText, View v, boolean hasFocus) {
        if (hasFocus) {
            if (editText.getText() == null || editText.getText().toString().isEmpty()) {
                editText.append(config.getDefaultCountryCode());
            }
        }
    }
}
