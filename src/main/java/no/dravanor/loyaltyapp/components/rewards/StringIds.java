package no.dravanor.loyaltyapp.components.rewards;

public final class StringIds {
    public static final int string_7f0e0000 = 2131623936;
}
