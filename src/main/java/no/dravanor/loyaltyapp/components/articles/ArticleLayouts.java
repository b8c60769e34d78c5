/*
 * Gathers layout resource ids as public static fields. LAYOUT_ARTICLES is a fixed number assigned
 * in the static block, while the other seven copy entries from the app's R.layout class.
 */
package no.dravanor.loyaltyapp.components.articles;

import com.zenronix.loyaltyapp.app.R;

public final class ArticleLayouts {

    public static final int LAYOUT_ARTICLES;

    public static final int fragmentArticleList = R.layout.articles_fragment_list;
    public static final int gridItem = R.layout.articles_item_grid;
    public static final int listItem = R.layout.articles_item_list;
    public static final int imageGridItem = R.layout.articles_item_image_grid;
    public static final int imageListItem = R.layout.articles_item_image_list;
    public static final int activityWebDetails = R.layout.articles_activity_web_details;
    public static final int activityFilePreview = R.layout.articles_activity_file_preview;

    static {
        LAYOUT_ARTICLES = 2131492864;
    }

}
