/*
 * Read-only view of one article: id, title, link, lead, list image, place, time and start and end
 * dates, raw or in a caller-given format.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public interface Article {

    String getId();
    String getTitle();
    String getUrl();
    String getLead();
    ImageInfo getListImage();
    String getStartDate();
    String getTime();
    String getEndDate();
    String getStartDateFormatted(String format);
    String getPlace();
    String getEndDateFormatted(String format);
}
