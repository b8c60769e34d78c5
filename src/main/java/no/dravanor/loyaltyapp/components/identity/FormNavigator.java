/*
 * Wires keyboard navigation across a form controller's fields. setup splits the fields, in
 * controller order, into runs of consecutive EditTextField2 views. Within each run of two or more,
 * the action key moves focus to the next field, and on the last field it shows the done label and
 * clears focus. If the last field in the whole form is an EditTextField2, its action key then
 * clicks the given button.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.fields.EditTextField2;

public class FormNavigator {

    private final String nextLabel;
    private final String doneLabel;

    /**
     * groupFields assigns each field here in turn, leaving the last one; attachSubmit depends on
     * groupFields having run first.
     */
    private FieldView currentField;

    public FormNavigator(String nextLabel, String doneLabel) {
        this.nextLabel = nextLabel;
        this.doneLabel = doneLabel;
    }

    private void setupDoneAction(String doneLabel, TextView tv) {
        EditorActionBinder actionBinder = new EditorActionBinder(tv);
        // Targets the field's own id, so the done action clears that field's focus.
        actionBinder.addClearFocusAction(doneLabel, tv.getId());
        actionBinder.install();

    }

    private void setupNextAction(String nextFieldLabel, TextView me, TextView nextField) {
        EditorActionBinder actionBinder = new EditorActionBinder(me);
        actionBinder.addFocusAction(nextFieldLabel, nextField.getId());
        actionBinder.install();

    }

    private void setupSubmitAction(TextView lastField, Button btn) {
        EditorActionBinder actionBinder = new EditorActionBinder(lastField);
        // Uses the button text as the key label and the button id as both the IME action id and
        // the lookup id.
        actionBinder.addClickAction(btn.getText().toString(), btn.getId());
        actionBinder.install();
    }

    private void linkFields(List<TextView> group) {
        TextView lastElement = null;
        int i = 0;
        try {
            // A group of n fields gets n-1 next actions. Example: [a,b,c] links a to b and b to c,
            // and c gets the done action.
            for (; i < group.size() - 1; i++) {
                TextView focusField = group.get(i);
                TextView nextField = group.get(i + 1);
                lastElement = nextField;

                setupNextAction(nextLabel, focusField, nextField);
            }

            // lastElement stays null only for groups smaller than two, which groupFields never
            // returns.
            if (lastElement != null) {
                setupDoneAction(doneLabel, lastElement);
            }

        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("There is nothing to navigate between, because form does not contain any EditText fields!");
        }
    }

    private List<List<TextView>> groupFields(Collection<FieldView> fieldViews) {
        List<List<TextView>> groups = new ArrayList<>();
        List<TextView> group = new ArrayList<>();

        for (FieldView<?> field : fieldViews) {

            currentField = field;

            if (field instanceof EditTextField2) {
                EditTextField2 felt = (EditTextField2) field;
                group.add(felt.getView());
            } else {
                // A non-edit field ends the current run, and runs of one are dropped. Example:
                // [E1,E2,Spinner,E3] gives [[E1,E2]], and E3 gets no next or done action.
                if (group.size() > 1) {
                    groups.add(group);
                }

                group = new ArrayList<>();
            }
        }

        if (group.size() > 1) {
            groups.add(group);
        }

        return groups;
    }

    private void attachSubmit(Button btn) {
        if (currentField == null) {
            return;
        }

        if (currentField instanceof EditTextField2) {
            EditTextField2 felt = (EditTextField2) currentField;
            setupSubmitAction(felt.getView(), btn);
        }
    }

    public void setup(FormController fc, Button btn) {

        List<List<TextView>> groups = groupFields(fc.getFields());

        for (List<TextView> group : groups) {
            linkFields(group);
        }

        // Runs after linking, so if the last field also ended a group, its done action is
        // replaced, because the new binder sets a new editor listener and label on the same view.
        attachSubmit(btn);

    }

}
