/*
 * Draws the list_separator drawable under each visible RecyclerView row, at the drawable's
 * intrinsic height. Each separator spans from a fixed left inset to the list's right padding edge.
 */
package no.dravanor.loyaltyapp.components.notificationcenter

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.zenronix.loyaltyapp.app.R
import kotlin.math.roundToInt

internal class ListSeparatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The !! makes construction fail if the drawable cannot be loaded.
     */
    private val separatorDrawable: Drawable = context.getDrawable(R.drawable.list_separator)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Converts 24 dp with the system display density, so a density of 3.0 gives 72 px.
        val left = (24 * Resources.getSystem().displayMetrics.density).roundToInt()
        val right = parent.width - parent.paddingRight
        val itemCount = parent.childCount

        // childCount covers only laid-out children, so separators follow the rows on screen, and
        // the last one gets a separator too.
        for (i in 0 until itemCount) {
            val child = parent.getChildAt(i)

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The separator starts just below the row's bottom margin and ends one intrinsic
            // height lower.
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + separatorDrawable.intrinsicHeight

            separatorDrawable.setBounds(left, top, right, bottom)
            separatorDrawable.draw(c)
        }
    }
}
