/*
 * Adapts the confirm dialog's No button to the presenter. invoke casts its argument to a
 * DialogInterface, and cancelUse logs the cancelled use through onCancelUse. The dialog itself is
 * not touched, and onCancelUse throws if no reward is bound.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UseRewardCancelListener
extends Lambda
implements Function1 {
    final PurchasedRewardActivity activity;

    UseRewardCancelListener(PurchasedRewardActivity purchasedRewardActivity) {
        super(1);
        this.activity = purchasedRewardActivity;
    }

    @Override
    public Object invoke(Object object) {
        this.cancelUse((DialogInterface)object);
        return Unit.INSTANCE;
    }

    public final void cancelUse(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
        this.activity.getPresenter().onCancelUse();
    }
}
