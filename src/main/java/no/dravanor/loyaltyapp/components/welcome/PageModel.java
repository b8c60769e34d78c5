/*
 * Immutable pair of resource ids for one welcome page, the image and its description text,
 * compared and hashed by both values.
 */
package no.dravanor.loyaltyapp.components.welcome;

public final class PageModel {
    private final int imageResId;
    private final int descriptionResId;

    public final int getDescriptionResId() {
        return this.descriptionResId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public PageModel(int imageResId, int descriptionResId) {
        this.imageResId = imageResId;
        this.descriptionResId = descriptionResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PageModel) {
                PageModel other = (PageModel) o;
                if (imageResId == other.imageResId && descriptionResId == other.descriptionResId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Image id 3 and description id 5 give 3 * 31 + 5 = 98; equal models always hash alike
        // since both use the same two fields.
        return imageResId * 31 + descriptionResId;
    }

    @Override
    public String toString() {
        return "PageModel(imageResId=" + imageResId + ", descriptionResId=" + descriptionResId + ")";
    }
}
