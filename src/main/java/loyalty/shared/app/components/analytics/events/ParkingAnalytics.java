/*
 * Maps the parking screens' analytics calls onto the DMP tracker. Three of them send a CarsEvent
 * key with no properties, while the licence plate and benefit details calls attach one property
 * each.
 */
package loyalty.shared.app.components.analytics.events;

import app.analytics.Analytics2;
import app.analytics.events.CarsEvent;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/** The parking screens' tracker (LoyaltyConfig.getAnalytics()): the CarsEvent keys to the DMP tracker. */
public final class ParkingAnalytics implements Analytics2 {
    private final Tracker tracker;

    public ParkingAnalytics(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackBenefitsViewed() {
        tracker.trackEventWithoutProperties(CarsEvent.BenefitsOpen.getKey());
    }

    @Override
    public void trackParkingScreen() {
        tracker.trackEventWithoutProperties(CarsEvent.Open.getKey());
    }

    @Override
    public void trackParkingInfoOpened() {
        tracker.trackEventWithoutProperties(CarsEvent.InformationOpen.getKey());
    }

    @Override
    public void trackLicensePlate(String licensePlate) {
        // Logged under CarsEvent.CarEditOpen's key, with the plate as a string property named
        // license_plate.
        EventProperties properties = new EventProperties();
        properties.putString("license_plate", licensePlate);
        tracker.trackEvent(CarsEvent.CarEditOpen.getKey(), properties);
    }

    @Override
    public void trackBenefitDetailsOpened(int benefitId) {
        // benefit_id goes in as an integer property, not a string, so the tracker receives the
        // numeric id unchanged.
        EventProperties properties = new EventProperties();
        properties.putInt("benefit_id", benefitId);
        tracker.trackEvent(CarsEvent.BenefitDetailsOpen.getKey(), properties);
    }
}
