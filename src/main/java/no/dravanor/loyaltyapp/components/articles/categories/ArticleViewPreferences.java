/*
 * Stores the article layout choice as one boolean in the default SharedPreferences, where true
 * means list view and a missing key reads as false.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ArticleViewPreferences {
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isListView(Context context) {
        return getPreferences(context).getBoolean("articles_view_type", false);
    }

    public static void toggleViewType(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Writes the inverse of the current value; apply() saves asynchronously, but reads in the
        // same process see the new value at once.
        preferences.edit().putBoolean("articles_view_type", !isListView(context)).apply();
    }

}
