/*
 * Maps IME action ids on one text view to runnables, so the keyboard action key can click, focus
 * or unfocus another view found by id under the same root view. Actions are added first through
 * the chainable add methods. install then sets a single editor listener and shows the first
 * action's label on the key. The registry checks entries in insertion order and runs the first one
 * whose id matches.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.KeyboardUtils;

public class EditorActionBinder {
    private final TextView textView;
    private ActionRegistry actions;

    public EditorActionBinder(TextView textView) {
        this.textView = textView;
        this.actions = new ActionRegistry();
    }

    /**
     * Add at least one action before calling this, because applyImeLabel reads the first entry and
     * an empty list throws IndexOutOfBoundsException.
     */
    public EditorActionBinder install() {
        textView.setOnEditorActionListener(actions.createEditorListener());
        applyImeLabel();
        return this;
    }

    public EditorActionBinder addAction(String label, int actionId, Runnable action){

        actions.addAction(label, actionId, action);
        return this;

    }

    /**
     * The same id serves as the IME action id and as the view id searched for under the root view.
     */
    public EditorActionBinder addClickAction(String label, int actionId){
        addAction(label, actionId, new Runnable() {
            @Override
            public void run() {
                // Looks the view up on each key press, not at registration; if no view has the id,
                // nothing happens.
                View v = textView.getRootView().findViewById(actionId);
                if (v != null) {
                    v.performClick();
                }
            }
        });
        return this;
    }

    public EditorActionBinder addClearFocusAction(String label, int actionId){
        addAction(label, actionId, new Runnable() {
            @Override
            public void run() {
                View v = textView.getRootView().findViewById(actionId);
                if (v != null) {
                    v.clearFocus();
                    // Hides the keyboard only when the target view was found.
                    KeyboardUtils.hideKeyboard(textView);

                }
            }
        });
        return this;
    }

    public EditorActionBinder addFocusAction(String label, int actionId){
        addAction(label, actionId, new Runnable() {
            @Override
            public void run() {
                View v = textView.getRootView().findViewById(actionId);
                if (v != null) {
                    v.requestFocus();
                }
            }
        });
        return this;
    }

    public void applyImeLabel() {
        // Takes the label from the first registered action, whatever its id.
        ActionEntry entry = actions.actions.get(0);
        textView.setImeActionLabel(entry.label, entry.actionId);
        if (textView.hasFocus()) {
            // Sets the current input type again while the field is focused, which makes the
            // keyboard restart input and show the new label.
            textView.setInputType(textView.getInputType());
        }
    }

    // Shows the label of the first action registered for the given IME action id.
    public void updateLabelFor(int actionId) {
        // If no entry matches, the label stays as it was.
        for (ActionEntry entry : actions.actions) {
            if (entry.matches(actionId)) {
                textView.setImeActionLabel(entry.label, entry.actionId);
                return;
            }
        }
    }

    public static class ActionRegistry {

        private List<ActionEntry> actions;

        public ActionRegistry() {
            this.actions = new ArrayList<>();
        }

        public TextView.OnEditorActionListener createEditorListener() {
            TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The first matching entry wins, so later entries with the same id never run.
                    // Returning true consumes the event; false leaves it to the default handling.
                    for (ActionEntry entry : actions) {
                        if (entry.matches(actionId)) {
                            entry.invoke();
                            return true;
                        }
                    }
                    return false;
                }

            };
            return listener;
        }

        public ActionRegistry addAction(String label, int actionId, Runnable action){
            actions.add(new ActionEntry(label, actionId, action));
            return this;
        }

    }

    private static class ActionEntry {
        private final String label;
        private final int actionId;
        private final Runnable action;

        public ActionEntry(String label, int actionId, Runnable action) {
            this.label = label;
            this.actionId = actionId;
            this.action = action;
        }

        public boolean matches(int actionId) {
            return this.actionId == actionId;
        }

        public void invoke() {
            action.run();
        }
    }
}
