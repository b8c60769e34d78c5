/*
 * Holds a single fixed integer resource identifier set at class load.
 */
package offers;

public final class ResourceIdsB {
    public static final int resourceId;

    static {
        resourceId = 2131296267;
    }
}
