package no.dravanor.loyaltyapp.components.rewards;

import kotlin.jvm.internal.Intrinsics;

/** A points transaction type that is not an achievement trigger (purchase, expiration, correction): its icon and label. */
public final class TransactionTypeInfo {
    private final String type;
    private final int iconRes;
    private final int labelRes;

    public TransactionTypeInfo(String type, int iconRes, int labelRes) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public final String getType() {
        return type;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
