package no.dravanor.loyaltyapp.components.rewards.di2;

import android.content.Context;

import l.a.a.a.a.a.f_2;
import l.a.a.a.c.g.b;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;

/**
 * Gives access to the dependencies of the rewards component.
 *
 * It is built and cached by the RewardsComponentHolder class.
 * */
public interface RewardsComponent {
    Context getContext();

    b getTracker();

    RewardsConfig getRewardsConfig();

    CallbackHost getRefreshTokenDelegate();

    f_2 getHttpClient();

    RewardsState getRewardsRepository();

    Task getIdentityStore();

    DelayedEmitter getRewardsLocalDataSource();

    RewardsApiManager getRewardsApiManager();
}
