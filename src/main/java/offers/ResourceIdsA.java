/*
 * Holds four fixed integer resource identifiers, each assigned once in the static initializer.
 */
package offers;

public final class ResourceIdsA {
    public static final int resourceIdA;
    public static final int resourceIdB;
    public static final int resourceIdC;
    public static final int resourceIdD;

    static {
        resourceIdA = 2131165526;
        resourceIdB = 2131165601;
        resourceIdC = 2131165603;
        resourceIdD = 2131165604;
    }
}
