/*
 * Supplies Country items to an adapter view as rows showing a flag and the upper-cased language
 * name. The closed view and the drop-down rows use separate layouts, but both are inflated fresh
 * on every call and filled by the same binder.
 */
package no.dravanor.loyaltyapp.components.identity.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import no.dravanor.loyaltyapp.components.identity.ViewIds
import no.dravanor.loyaltyapp.components.identity.phone.Country
import java.util.Locale

internal class LanguageAdapter(private val context: Context,
                               private val items: List<Country>,
                               @LayoutRes
                               private val itemLayoutResId: Int,
                               @LayoutRes
                               private val dropDownLayoutResId: Int) : BaseAdapter() {

    /**
     * Reads everything from items[position]. Upper-casing with Locale.ROOT keeps the label the
     * same whatever language the device uses.
     */
    private fun bindItem(view: View, position: Int) {
        view.findViewById<ImageView>(ViewIds.flagImage).setImageResource(items[position].flagResId)
        view.findViewById<TextView>(ViewIds.languageLabel).text = items[position].languageDisplayName.uppercase(Locale.ROOT)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * convertView is ignored, so every drop-down row is newly inflated rather than recycled.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflating with attachToRoot false takes layout params from the parent but leaves adding
        // the row to the adapter view.
        return inflater.inflate(dropDownLayoutResId, parent, false).apply { bindItem(this, position) }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Positions serve as ids, so an id only identifies an item while the list stays unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is ignored here too, so the selected-item view is inflated again on each call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return inflater.inflate(itemLayoutResId, parent, false).apply { bindItem(this, position) }
    }
}
