/*
 * Declares one injection method for each of five offers screen types. DaggerOffersScreenComponent
 * implements each one by passing the screen to its matching members injector, which fills that
 * screen's dependency fields.
 */
package offers.di.component;

import no.dravanor.loyaltyapp.components.offers.tools.WebActivateActivity;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterDialogFragment;

public interface OffersScreenInjector {
    void injectCarbonActivity(CarbonActivity carbonActivity);

    void injectOfferDetailsActivity(OfferDetailsActivity offerDetailsActivity);

    void injectOfferFragment(FilterDialogFragment filterDialogFragment);

    void injectOffersActivity(OffersActivity offersActivity);

    void injectWebActivateActivity(WebActivateActivity webActivateActivity);
}
