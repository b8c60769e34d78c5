/*
 * Gson-mapped scraper article whose start and end dates arrive as "yyyy-MM-dd HH:mm:ss" strings.
 * The plain date getters only trim that text. The Formatted variants parse it with the source
 * format and reformat it with a pattern the caller supplies. The other getters return fields as
 * parsed.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public class ArticleRRO implements Article {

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

    @Expose
    @SerializedName("list_image")
    private ImageInfo listImage;


    /**
     * Parses the two event date strings in the Formatted getters, and each article holds its own
     * instance.
     */
    private final SimpleDateFormat dateFromAPI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



    @Override
    public String getEndDate() {
        // Drops the last three characters, which in the source layout are ":ss", leaving
        // "yyyy-MM-dd HH:mm". Unlike the loyalty article there is no parsing or localization. A
        // value shorter than three characters throws StringIndexOutOfBoundsException.
        return eventEndDate == null ? null : eventEndDate.substring(0, eventEndDate.length()-3);
    }

    @Override
    public String getEndDateFormatted(String format) {
        final SimpleDateFormat destFormat = new SimpleDateFormat(format);

        // Returns null when there is no end date and an empty string when it does not parse. An
        // invalid pattern has already made the constructor above throw IllegalArgumentException.
        if (eventEndDate != null) {
            String dateTime = "";

            try {
                Date date = dateFromAPI.parse(eventEndDate);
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
        // Uses the same trimming as getEndDate, so the start date also shows to minute precision.
        return eventStartDate == null ? null : eventStartDate.substring(0, eventStartDate.length()-3);
    }

    @Override
    public String getStartDateFormatted(String format) {
        final SimpleDateFormat destFormat = new SimpleDateFormat(format);

        // The same null versus empty-string contract as getEndDateFormatted applies here.
        if (eventStartDate != null) {
            String dateTime = "";

            try {
                Date date = dateFromAPI.parse(eventStartDate);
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
