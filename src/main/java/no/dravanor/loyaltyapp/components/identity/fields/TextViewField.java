/*
 * Inflates the text-view field layout and sets its icon, text, id and tag from a FieldSpec. It
 * adds the layout to the parent and returns the root. Unlike EditTextField, the tag and id go on
 * the container ConstraintLayout and the spec's hint is set as visible text.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class TextViewField implements ViewFactory {
    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        Object view = LayoutInflater.from(context).inflate(LayoutIds.textViewField, parent, false);
        TextView textVIew = (TextView) ((View) view).findViewById(ViewIds.fieldText);
        ImageView fieldIcon = (ImageView) ((View) view).findViewById(ViewIds.fieldIcon);
        ConstraintLayout container = (ConstraintLayout) ((View) view).findViewById(ViewIds.fieldContainer);
        ImageView imageView = fieldIcon;
        // A resource id of 0 means no icon, and the icon view is removed from layout with GONE.
        int drawableResourceId = this.model.getHintResId();
        if (drawableResourceId != 0) {
            imageView.setImageResource(drawableResourceId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The tag is "field:" plus the tag name, and the id is its hashCode. Because both sit on
        // the container, AbstractFieldBinder.bind finds the container rather than the TextView.
        String tag = "field:" + this.model.getTagName();
        container.setId(tag.hashCode());
        container.setTag(tag);
        textVIew.setText(this.model.getHint());
        parent.addView((View) view);
        // The root is hidden after it is added, so an invisible field still occupies a child slot
        // in the parent.
        if (!this.model.isVisible()) {
            ((View) view).setVisibility(View.GONE);
        }

        return (View) view;
    }

    private final FieldSpec model;

    public TextViewField(FieldSpec model) {
        this.model = model;
    }
}
