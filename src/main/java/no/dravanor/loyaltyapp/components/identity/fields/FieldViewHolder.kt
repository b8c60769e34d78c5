/*
 * Wraps a field view that holds no value of its own: reading gives null, and writing, confirming
 * and dismissing do nothing, so its only job is passing the field's label to markRequired.
 */
package no.dravanor.loyaltyapp.components.identity.fields

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import no.dravanor.loyaltyapp.components.identity.FieldDefinition
import no.dravanor.loyaltyapp.components.identity.FieldView

internal class FieldViewHolder(field: FieldDefinition<*>,
                               view: View)
    : FieldView<View>(field, view) {

    override fun getValue2(): String? = null

    override fun setValue2(value: String) {
    }

    /**
     * Does nothing unless the view is a ViewGroup; any exception, such as a missing second child
     * or a second child that is not a TextView, is swallowed and the label stays unmarked.
     */
    fun markRequiredIfNeeded() {
        try {
            if (view !is ViewGroup) return
            // The label is the second child of the field's layout.
            markRequired(view.getChildAt(1) as TextView)
        } catch (ignored: Exception) {
        }
    }

    override fun onConfirmed() {
    }

    override fun onDismissed() {
    }
}
