/*
 * Gson-mapped loyalty article whose start and end dates arrive as "yyyy-MM-dd HH:mm:ss" strings.
 * The plain date getters turn these into short, localized, lower-cased date-time text, and the
 * Formatted variants reformat them with a pattern the caller supplies. The other getters return
 * the parsed fields unchanged.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public class ArticleRRO implements Article {

    private static final SimpleDateFormat sourceDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Built once at class load with the locale current at that moment, so a later change of the
     * default locale does not alter the text these articles produce.
     */
    private static final DateFormat localizedDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("lead")
    private String lead;

    @Expose
    @SerializedName("eventStartDate")
    private String eventStartDate;

    @Expose
    @SerializedName("eventEndDate")
    private String eventEndDate;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Filled from the JSON "thumbnail" key, not "list_image" as in the scraper article.
     */
    @Expose
    @SerializedName("thumbnail")
    private ImageInfo listImage;


    /**
     * Returns null for a null input. Otherwise it parses with the source pattern and formats in
     * the short localized style, lower-cased so that markers such as "PM" become "pm" in locales
     * that show them.
     */
    private String localizedDateTime(String dateString) {
        if (dateString == null) {
            return null;
        }

        try {
            Date parsedDate = sourceDateTimeFormat.parse(dateString);
            return parsedDate == null ? null : localizedDateTimeFormat.format(parsedDate).toLowerCase();
        } catch (ParseException e) {
            // A string shorter than three characters makes this substring throw
            // StringIndexOutOfBoundsException out of the getter.
            e.printStackTrace();
            // fall back to the raw string without its last three characters
            return dateString.substring(0, dateString.length() - 3);
        }
    }

    @Override
    public String getEndDate() {
        return localizedDateTime(eventEndDate);
    }

    @Override
    public String getEndDateFormatted(String format) {
        // The pattern is compiled on every call, and an invalid pattern makes this constructor
        // throw IllegalArgumentException.
        final SimpleDateFormat destFormat = new SimpleDateFormat(format);

        // Returns null when there is no end date and an empty string when the value does not
        // parse, so callers can tell the two cases apart.
        if (eventEndDate != null) {
            String dateTime = "";

            try {
                Date date = sourceDateTimeFormat.parse(eventEndDate);
                dateTime = destFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dateTime;
        }
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLead() {
        return lead;
    }

    @Override
    public ImageInfo getListImage() {
        return listImage;
    }

    @Override
    public String getPlace() {
        return place;
    }

    @Override
    public String getStartDate() {
        return localizedDateTime(eventStartDate);
    }

    @Override
    public String getStartDateFormatted(String format) {
        final SimpleDateFormat destFormat = new SimpleDateFormat(format);

        // The same null versus empty-string contract as getEndDateFormatted applies here to the
        // start date.
        if (eventStartDate != null) {
            String dateTime = "";

            try {
                Date date = sourceDateTimeFormat.parse(eventStartDate);
                dateTime = destFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dateTime;
        }
        return null;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

}
