/*
 * Wraps a placeholder image load as a no-argument Kotlin function, so it can be invoked like any
 * other `Function0`. Invoking it makes Picasso load the reward placeholder drawable into the
 * purchased-reward image inside the stored view, and reports the outcome to the stored callback.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;

/**
 * Loads the placeholder drawable into the purchased reward image.
 */
final class PurchasedImageFallback extends Lambda implements Function0 {
    final View view;
    final PurchasedRewardImageCallback callback;

    PurchasedImageFallback(View view, PurchasedRewardImageCallback callback) {
        super(0);
        this.view = view;
        this.callback = callback;
    }

    public final void loadImage() {
        Picasso.get().load(RewardDrawables.rewardPlaceholder).into((ImageView) this.view.findViewById(DrawableIds.rewardsPurchasedRewardItemImage), this.callback);
    }

    /**
     * Returns `Unit.INSTANCE` because `Function0` callers expect a value, even though only the
     * image load matters.
     */
    @Override
    public Object invoke() {
        loadImage();
        return Unit.INSTANCE;
    }
}
