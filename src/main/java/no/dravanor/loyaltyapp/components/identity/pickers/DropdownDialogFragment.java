/*
 * Shows a DropdownConfig as an AlertDialog list and reports the selected SelectionEntry, with the
 * config's key, to a ValueListener. The shared state is a boolean selection array parallel to the
 * config's items. The list listeners write it, onSaveInstanceState keeps it across recreation, and
 * getSelectedItem reads it on every notification. Single-choice lists report and close on the
 * first tap. Multi-choice lists report on each toggle and again on confirm.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.ui.util.ThemedDialogFragment;

import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class DropdownDialogFragment extends ThemedDialogFragment implements ValuePicker<SelectionEntry> {
    private DropdownConfig config;
    /**
     * Holds one flag per config item, by index; it comes from arguments or saved state and is
     * never resized.
     */
    private boolean[] selection;
    private ValueListener<SelectionEntry> listener;

    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener = new DialogInterface.OnMultiChoiceClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            // Each toggle is reported at once, so the listener sees a value before confirm is
            // pressed.
            selection[which] = isChecked;
            notifySelection();
        }
    };

    private DialogInterface.OnClickListener singleChoiceListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Clearing first leaves exactly one flag set. The dialog is then dismissed, since
            // single-choice lists have no confirm button.
            clearSelection();
            selection[which] = true;
            notifySelection();
            dialog.dismiss();
        }
    };

    private DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the neutral button of a clearable dialog clears; the positive button just
            // reports. Both then notify, so Clear reports null.
            if (config.isClearable() && which == DialogInterface.BUTTON_NEUTRAL) {
                clearSelection();
                uncheckAll(dialog);
            }
            notifySelection();
        }

        private void uncheckAll(DialogInterface dialog) {
            // The list's checked rows are separate from the selection array, so they are unchecked
            // too, keeping the view in step.
            ListView checkList = ((AlertDialog) dialog).getListView();
            for (int i = 0; i < checkList.getCount(); ++i) {
                checkList.setItemChecked(i, false);
            }
        }
    };

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment created without newInstance has no config and fails here rather than later in
        // onCreateDialog.
        config = getArguments().getParcelable("no.dravanor.loyaltyapp.dropdown_picker.FIELD_CONFIG");
        if (config == null) {
            throw new IllegalStateException("Fragment config is not set!");
        }

        // Saved state takes priority over the arguments, so choices made before recreation are
        // kept.
        if (savedInstanceState != null) {
            selection = savedInstanceState.getBooleanArray("no.dravanor.loyaltyapp.dropdown_picker.FIELD_SELECTION");
        } else {
            selection = getArguments().getBooleanArray("no.dravanor.loyaltyapp.dropdown_picker.FIELD_SELECTION");
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(config.getTitle());

        if (config.isSingleChoice()) {
            // When findSelectedIndex returns -1, no row is checked. The dialog cannot be
            // cancelled, so it closes only through a choice.
            builder.setSingleChoiceItems(config.getItemLabels(), findSelectedIndex(), singleChoiceListener).setCancelable(false);
        } else {
            // Back or an outside tap may close this without confirming, but the toggles have
            // already been reported.
            builder.setMultiChoiceItems(config.getItemLabels(), selection, multiChoiceListener)
                .setCancelable(true)
                .setPositiveButton(StringIds.dropdownConfirm, buttonListener);
        }

        if (config.isClearable()) {
            builder.setNeutralButton(StringIds.dropdownClear, buttonListener);
        }

        final AlertDialog dialog = builder.create();
        applyDividerColorOnShow(dialog);

        if (config.isClearable()) {
            hookClearButton(dialog);
        }

        return dialog;
    }

    /**
     * Replacing the neutral button's click listener after show bypasses AlertDialog's own button
     * handling, which dismisses the dialog. As a result, Clear empties the list while the dialog
     * stays open.
     */
    private void hookClearButton(final Dialog dialog) {
        final AlertDialog container = (AlertDialog) dialog;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shownDialog) {
                Button clearButton = container.getButton(DialogInterface.BUTTON_NEUTRAL);
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonListener.onClick(shownDialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
        });
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBooleanArray("no.dravanor.loyaltyapp.dropdown_picker.FIELD_SELECTION", selection);
    }

    /**
     * Returns the item at the last set flag, or null if none is set. Example: flags [true, false,
     * true] return item 2, so a multi-choice dialog reports one entry.
     */
    public SelectionEntry getSelectedItem() {
        SelectionEntry result = null;

        for (int i = 0; i < selection.length; ++i) {
            if (selection[i]) {
                result = config.getItems().get(i);
            }
        }

        return result;
    }

    @Override
    public void setValueListener(ValueListener<SelectionEntry> listener) {
        this.listener = listener;
    }

    private void notifySelection() {
        if (listener != null) {
            listener.onValueSelected(getSelectedItem(), config.getKey());
        }
    }

    /**
     * Returns the index of the first set flag, or -1 when none is set.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < selection.length; ++i) {
            if (selection[i]) {
                return i;
            }
        }
        return -1;
    }

    private void clearSelection() {
        for (int i = 0; i < selection.length; ++i) {
            selection[i] = false;
        }
    }

    //creation helper
    public static DropdownDialogFragment newInstance(DropdownConfig config, boolean[] selection) {
        // The selection array needs one entry per config item, as DropdownField.buildSelection
        // makes it.
        DropdownDialogFragment fragment = new DropdownDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("no.dravanor.loyaltyapp.dropdown_picker.FIELD_CONFIG", config);
        arguments.putBooleanArray("no.dravanor.loyaltyapp.dropdown_picker.FIELD_SELECTION", selection);
        fragment.setArguments(arguments);
        return fragment;
    }
}
