/*
 * Gathers the articles module's view ids in one place: the list, each item's image, title, lead
 * and dates, the date, time, place and web containers, and the file download's progress and
 * message views. Each constant points at the app's R.id value.
 */
package no.dravanor.loyaltyapp.components.articles;

import com.zenronix.loyaltyapp.app.R;

/** View ids of the article list and its items. */
public final class ArticleViewIds {

    public static final int articleList = R.id.article_list;
    public static final int image = R.id.article_image;
    public static final int title = R.id.article_title;
    public static final int lead = R.id.article_lead;
    public static final int date = R.id.article_date;
    public static final int dateContainer = R.id.article_date_container;
    public static final int timeContainer = R.id.article_time_container;
    public static final int placeContainer = R.id.article_place_container;
    public static final int startDate = R.id.article_start_date;
    public static final int endDate = R.id.article_end_date;
    public static final int time = R.id.article_time;
    public static final int place = R.id.article_place;
    public static final int webContainer = R.id.article_web_container;
    public static final int progress = R.id.article_file_progress;
    public static final int message = R.id.article_file_message;

    /**
     * Private constructor; the class only carries constants.
     */
    private ArticleViewIds() {
    }
}
