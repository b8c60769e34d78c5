/*
 * Holds one fixed integer resource identifier assigned in the static initializer.
 */
package offers;

public final class ResourceIdsC {
    public static final int resourceId;

    static {
        resourceId = 2131820848;
    }
}
