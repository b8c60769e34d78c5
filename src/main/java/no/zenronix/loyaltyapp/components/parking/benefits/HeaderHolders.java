/*
 * Header row of the benefit list. bindTitle writes the section title into the header text view and
 * writes an empty string when the title is null.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import android.view.View;
import android.widget.TextView;

import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;

public final class HeaderHolders extends BenefitListItem {

        /**
         * An inner class, so the adapter creates an enclosing HeaderHolders instance for each
         * holder it builds.
         */
        public final class HeaderViewHolder extends BenefitItemViewHolder {

                public HeaderViewHolder(View itemView) {
                        super(itemView);
                }

                public final void bindTitle(String title) {
                        ((TextView) itemView.findViewById(ParkingViewIds.parkingBenefitHeaderTitle)).setText(title == null
                                ? ""
                                : title);
                }
        }
}
