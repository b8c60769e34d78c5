package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.content.DialogInterface;

import j.d0.c.l_2;
import j.d0.d.m_2;
import j.w;

final class UseRewardCancelListener
extends m_2
implements l_2 {
    final PurchasedRewardActivity activity;

    UseRewardCancelListener(PurchasedRewardActivity purchasedRewardActivity) {
        super(1);
        this.activity = purchasedRewardActivity;
    }

    @Override
    public Object invoke(Object object) {
        this.cancelUse((DialogInterface)object);
        return w.a;
    }

    public final void cancelUse(DialogInterface dialogInterface) {
        j.d0.d.l_2.f(dialogInterface, "it");
        this.activity.getPresenter().onCancelUse();
    }
}
