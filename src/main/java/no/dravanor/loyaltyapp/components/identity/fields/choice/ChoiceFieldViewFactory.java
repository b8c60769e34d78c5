/*
 * Builds a two-option choice field from a choice spec. It inflates the layout, tags the radio
 * group with the same "field:" prefix used for text fields, and sets both option texts, the label,
 * an optional description and an optional info icon that opens a dialog. The required flag only
 * changes the label text here. The first option's view id is the one RadioGroupFieldBinder checks
 * by default.
 */
package no.dravanor.loyaltyapp.components.identity.fields.choice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StyleIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.fields.ViewFactory;

public class ChoiceFieldViewFactory implements ViewFactory {



    private ChoiceSpec spec;
    /**
     * Unboxed when building the label, so it must be non-null or createView throws
     * NullPointerException.
     */
    private Boolean required;

    public ChoiceFieldViewFactory(ChoiceSpec spec, Boolean required) {
        this.spec = spec;
        this.required = required;
    }

    private void showInfo(View fieldView) {
        // Show Dialog
        showInfoDialog(fieldView, spec.info);
    }

    /**
     * Because the dialog is cancelable, it can be closed with the back key as well as with its
     * single dismiss button.
     */
    private void showInfoDialog(View fieldView, String info) {
        final Context context = fieldView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleIds.infoDialog);

        builder.setMessage(info);

        builder.setCancelable(true);
        builder.setPositiveButton(StringIds.infoDialogDismiss, (dialog, which) -> dialog.dismiss());

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup container) {
        final LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final View fieldView = inflater.inflate(LayoutIds.choiceField, container, false);

        RadioGroup group = fieldView.findViewById(ViewIds.choiceGroup);
        group.setTag("field:" + spec.tagName);
        RadioButton option1 = fieldView.findViewById(ViewIds.firstOption);
        RadioButton option2 = fieldView.findViewById(ViewIds.secondOption);
        option1.setText(spec.firstOption);
        option2.setText(spec.secondOption);

        TextView fieldLabel = fieldView.findViewById(ViewIds.choiceLabel);
        // For example, a required field labelled Consent shows "Consent *".
        String label1 = required ? spec.label + " *" : spec.label;
        fieldLabel.setText(label1);

        TextView fieldDescription = fieldView.findViewById(ViewIds.choiceDescription);
        // The description is hidden when null or empty, and its text is still set either way.
        int descriptionVisibility = spec.description != null && !spec.description.isEmpty() ? View.VISIBLE : View.GONE;
        fieldDescription.setVisibility(descriptionVisibility);
        fieldDescription.setText(spec.description);

        ImageView info = fieldView.findViewById(ViewIds.choiceInfo);
        // The click listener is set even when the icon is GONE, but a gone view cannot be tapped,
        // so the dialog only opens when there is non-empty info.
        int infoVisibility = spec.info == null || spec.info.isEmpty() ? View.GONE : View.VISIBLE;
        info.setVisibility(infoVisibility);
        info.setOnClickListener(v -> showInfo(v));


        container.addView(fieldView);
        return fieldView;
    }
}
