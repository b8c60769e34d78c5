package no.dravanor.loyaltyapp.components.core.web;

/**
 * Receives mobile events from web view links, which carry the query parameters
 * mobile_event_type, article_id and slug.
 */
public interface ArticleEventListener {
    /**
     * Called only when mobile_event_type, article_id and slug are all non-empty.
     */
    void onMobileEvent(String mobileEventType, int articleId, String slug);
}
