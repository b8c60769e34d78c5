/*
 * Exposes one compile-time integer constant, resourceId, for other code to reference.
 */
package app.deeplink;

public final class ResourceIds {
    public static final int resourceId = 2131755170;
}
