package no.dravanor.loyaltyapp.components.identity;

/** Resource id constants. */
public final class ThemeAttrs {

    public static final int attrFirst = 2130772004;

    public static final int attrSecond = 2130772016;

    public static final int attrThird = 2130772018;

    public static final int attrFourth = 2130772020;

}
