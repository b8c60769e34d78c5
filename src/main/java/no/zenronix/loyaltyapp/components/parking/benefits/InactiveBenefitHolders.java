/*
 * Binds an inactive benefit into a list row the same way as the active holder. It sets the name,
 * shows the description as plain text with its HTML markup stripped or hides it when it is null or
 * empty, toggles the bottom divider, and loads the logo through loadImage. It then draws the logo
 * in grayscale. The adapter creates this holder for ITEM_INACTIVE rows.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;

public final class InactiveBenefitHolders extends BenefitListItem {

    public final class InactiveBenefitViewHolder extends BenefitItemViewHolder {

        public InactiveBenefitViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(Benefit benefit, boolean showBottomDivider) {
            Intrinsics.checkNotNullParameter(benefit, "benefit");

            ((TextView) itemView.findViewById(ParkingViewIds.parkingBenefitItemName)).setText(benefit.getName());

            String description = benefit.getDescription();
            // Collapses the description with GONE when it is null or empty. The other branch sets
            // VISIBLE again, because a recycled row may have been hidden before.
            if (description == null || description.isEmpty()) {
                ((TextView) itemView.findViewById(ParkingViewIds.parkingBenefitItemDescription)).setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(ParkingViewIds.parkingBenefitItemDescription)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ParkingViewIds.parkingBenefitItemDescription)).setText(
                        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                );
            }

            // The adapter passes false only for the first inactive benefit, so only that row has
            // no divider.
            itemView.findViewById(ParkingViewIds.parkingBenefitItemDivider).setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);

            ImageView logo = itemView.findViewById(ParkingViewIds.parkingBenefitItemImage);
            Intrinsics.checkNotNullExpressionValue(logo, "itemView.parkingBenefitItemImage");
            // The grayscale filter is set after this call. ImageView keeps the filter and applies
            // it to whatever drawable arrives later, including one loaded asynchronously.
            loadImage(logo, benefit);

            // Inactive benefits are shown in grayscale
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of 0 turns every color into its gray level. The filter is set on every
            // bind, and this holder only ever shows inactive rows.
            matrix.setSaturation(0);

            ((ImageView) itemView.findViewById(ParkingViewIds.parkingBenefitItemImage)).setColorFilter(new ColorMatrixColorFilter(matrix));

        }
    }
}
