/*
 * Keeps one RewardsComponent for the whole process. It is built lazily from the first Application
 * passed to getComponent, and later calls return the cached component.
 */
package no.dravanor.loyaltyapp.components.rewards.di;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.rewards.di2.DaggerRewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.di3.RewardsModule;

public final class RewardsComponentHolder {

    /**
     * INSTANCE is the only holder object; it is created in the static block, and the private
     * constructor prevents any other instance.
     */
    public static final RewardsComponentHolder INSTANCE;

    private static RewardsComponent component;

    public final RewardsComponent getComponent(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        // Only the first call's application reaches RewardsModule. Later applications are checked
        // for null and otherwise unused.
        if (component == null) {
            component = DaggerRewardsComponent.builder()
                    .setModule(new RewardsModule(application))
                    .build();
        }
        return component;
    }

    private RewardsComponentHolder() {
    }
    static {
        RewardsComponentHolder rewardsComponentHolder = new RewardsComponentHolder();
        INSTANCE = rewardsComponentHolder;
    }
}
