/*
 * Analytics event keys for the cars screens. Each constant holds one fixed colon-separated key
 * string, which getKey returns.
 */
package app.analytics.events;

public enum CarsEvent {
    Open("cars:open"),
    InformationOpen("cars:information_open"),
    CarEditOpen("cars:edit_open"),
    BenefitsOpen("cars:benefits_open"),
    BenefitDetailsOpen("cars:benefit_details_open");

    CarsEvent(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    private final String key;
}
