/*
 * Inflates the edit-text field layout and sets its hint icon, input type, id, tag and hint text
 * from a FieldSpec. It then adds the layout to the parent and returns the inner EditText rather
 * than the inflated root.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.HintUtils;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class EditTextField implements ViewFactory {
    private final FieldSpec model;

    public EditTextField(FieldSpec model) {
        this.model = model;
    }

    @Override
    public EditText createView(ViewGroup parent) {
        Context context = parent.getContext();
        // The layout is inflated with attachToRoot false, so it gets layout params from the parent
        // without being added; addView below attaches it.
        Object view = LayoutInflater.from(context).inflate(LayoutIds.editTextField, parent, false);
        EditText editText = (EditText) ((View) view).findViewById(ViewIds.fieldText);
        ImageView hintImageView = (ImageView) ((View) view).findViewById(ViewIds.fieldHintIcon);
        ImageView imageView = hintImageView;
        int drawableResourceId = model.getHintResId();
        // A hint resource id of 0 means no icon, so the icon is taken out of the layout with GONE
        // instead of being left blank.
        if (drawableResourceId != 0) {
            imageView.setImageResource(drawableResourceId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        editText.setInputType(model.getInputType());
        // The tag is "field:" plus the spec's tag name, and the id is that string's hashCode, so
        // one tag name always maps to one id. AbstractFieldBinder.bind finds this EditText only
        // when the field's key equals this exact string.
        String name = "field:" + model.getTagName();
        editText.setId(name.hashCode());
        editText.setTag(name);
        HintUtils.setHint(editText, model.getHint());
        parent.addView((View) view);
        // Hiding applies to the whole inflated root, not just the EditText, and happens after
        // addView, so a hidden field stays in the parent.
        if (!model.isVisible()) {
            ((View) view).setVisibility(View.GONE);
        }

        return editText;
    }

}
