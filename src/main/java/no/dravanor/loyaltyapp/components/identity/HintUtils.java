/*
 * Reads and writes an EditText's hint. When an enclosing TextInputLayout is found, the hint goes
 * to that layout instead, because it shows the floating hint.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class HintUtils {

    public static TextInputLayout findTextInputLayout(EditText editText) {
        // Searches ancestors through ViewFinder.findAncestor with a limit of 3. On a null result,
        // callers fall back to the EditText itself.
        return ViewFinder.findAncestor(editText, TextInputLayout.class, 3);
    }

    public static CharSequence getHint(EditText editText) {
        TextInputLayout tv = findTextInputLayout(editText);
        if (tv != null) {
            return tv.getHint();
        } else {
            return editText.getHint();
        }
    }

    public static void setHint(EditText editText, CharSequence hint) {
        TextInputLayout tv = findTextInputLayout(editText);
        if (tv != null) {
            tv.setHint(hint);
        } else {
            editText.setHint(hint);
        }
    }
}
