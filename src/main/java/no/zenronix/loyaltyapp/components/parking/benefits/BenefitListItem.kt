/*
 * Supplies the shared pieces of the parking benefit list: an enum that ties each row kind to the
 * layout it inflates, and a base view holder whose loadImage fills a logo view. Loading runs in a
 * coroutine on the main dispatcher. It builds a Coil request aimed at the given ImageView and
 * hands it to an image loader that can decode SVG.
 */
package no.zenronix.loyaltyapp.components.parking.benefits

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.zenronix.loyaltyapp.components.parking.DrawableRes
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts
import no.zenronix.loyaltyapp.components.parking.colors.Benefit

abstract class BenefitListItem {

    enum class BenefitItemType(
            @LayoutRes val layoutResId: Int
    ) {
        HEADER(layoutResId = ParkingLayouts.benefitHeader),
        /**
         * Active and inactive rows share one layout, so only the enum value tells them apart.
         */
        ITEM_ACTIVE(layoutResId = ParkingLayouts.benefitItem),
        ITEM_INACTIVE(layoutResId = ParkingLayouts.benefitItem)
    }

    abstract class BenefitItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun loadImage(logo: ImageView, benefit: Benefit) {
            CoroutineScope(Dispatchers.Main).launch {
                // Benefits without an image show the placeholder drawable instead
                val data = if (benefit.image != null) benefit.image!!.url else DrawableRes.benefitPlaceholder
                val request = coil.request.ImageRequest.Builder(logo.context)
                        .placeholder(DrawableRes.benefitPlaceholder)
                        .scale(Scale.FIT)
                        .data(data)
                        .target(logo)
                        .error(DrawableRes.benefitPlaceholder)
                        .build()

                // A fresh loader is built on every call, with a 250 ms crossfade and the SVG
                // decoder registered.
                val imageLoader = coil.ImageLoader.Builder(logo.context)
                        .crossfade(true)
                        .crossfade(250)
                        .componentRegistry(coil.ComponentRegistry.Builder().add(coil.decode.SvgDecoder(logo.context)).build())
                        .build()

                imageLoader.enqueue(request)
            }
        }
    }
}
