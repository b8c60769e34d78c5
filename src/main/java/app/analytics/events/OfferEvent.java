/*
 * Analytics event keys for offer screens and actions such as opening, activation, likes, sharing,
 * filters and deep links. getKey returns each key as its fixed string.
 */
package app.analytics.events;

public enum OfferEvent {
    Open("offer:open"),
    /**
     * This is the only key outside the offer: area; it uses offer_collection:view instead.
     */
    CollectionView("offer_collection:view"),
    Click("offer:click"),
    Activate("offer:activate"),
    ActivateConfirm("offer:activate_confirm"),
    Activated("offer:activated"),
    Like("offer:like"),
    Dislike("offer:dislike"),
    LikeSelected("offer:like_selected"),
    LikeDeselected("offer:like_deselected"),
    Shared("offer:shared"),
    FiltersSelected("offer:filters_selected"),
    DeeplinkClicked("offer:deeplink_clicked");

    OfferEvent(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    private final String key;
}
