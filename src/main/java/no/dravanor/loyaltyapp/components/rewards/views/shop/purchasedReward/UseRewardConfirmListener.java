/*
 * Adapts the confirm dialog's Yes button to the presenter. invoke casts its argument to a
 * DialogInterface, and confirmUse starts the use request through useReward. The dialog argument is
 * only null-checked, and useReward throws if no reward is bound.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UseRewardConfirmListener
extends Lambda
implements Function1 {
    final PurchasedRewardActivity activity;

    UseRewardConfirmListener(PurchasedRewardActivity purchasedRewardActivity) {
        super(1);
        this.activity = purchasedRewardActivity;
    }

    @Override
    public Object invoke(Object object) {
        this.confirmUse((DialogInterface)object);
        return Unit.INSTANCE;
    }

    public final void confirmUse(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
        this.activity.getPresenter().useReward();
    }
}
