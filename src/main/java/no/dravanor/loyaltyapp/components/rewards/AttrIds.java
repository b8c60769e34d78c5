package no.dravanor.loyaltyapp.components.rewards;

public final class AttrIds {

    public static final int attr_7f010036 = 2130772022;
    public static final int attr_7f010037 = 2130772023;
}
