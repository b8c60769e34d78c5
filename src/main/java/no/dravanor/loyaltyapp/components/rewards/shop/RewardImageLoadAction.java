/*
 * Zero-argument Kotlin function object that, when invoked, loads the placeholder drawable into the
 * item's image view with Picasso. It passes the RewardImageCallback along, so the item's text and
 * labels are filled in once that load completes or fails.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import no.dravanor.loyaltyapp.components.rewards.R;

final class RewardImageLoadAction extends Lambda<Unit> implements Function0<Unit> {
    final View view;
    final RewardImageCallback callback;

    RewardImageLoadAction(View view, RewardImageCallback callback) {
        // Zero declares the lambda's arity, matching Function0.
        super(0);
        this.view = view;
        this.callback = callback;
    }

    public final void loadImage() {
        // Loads the placeholder drawable into the image in the list
        Picasso.get().load(R.drawable.no_reward_in_list_image)
                .into((ImageView) view.findViewById(R.id.rewardsRewardItemImage), callback);
    }

    @Override
    public Unit invoke() {
        loadImage();
        return Unit.INSTANCE;
    }
}
