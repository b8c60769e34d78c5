/*
 * Process-wide holder that builds the tracker's Dagger component on the first init call and
 * returns that same component from then on. init must run before getComponent, which throws
 * IllegalStateException while no component exists.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.component.DaggerDmpComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.component.DmpComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule;

public final class DmpComponentHolder {
    public static final DmpComponentHolder INSTANCE = new DmpComponentHolder();
    /**
     * Static and shared by every caller. It is set only by init and is never cleared, so the
     * component lives for the whole process.
     */
    private static DmpComponent component;

    private DmpComponentHolder() {
    }

    public final DmpComponent getComponent() throws IllegalStateException {
        DmpComponent dmpComponent = component;
        if (dmpComponent != null) {
            Intrinsics.checkNotNull(dmpComponent);
            return dmpComponent;
        }
        throw new IllegalStateException("Component was not initialized.");
    }

    public final DmpComponent init(Context context, TrackerConfig trackerConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackerConfig, "config");
        // Only the first call builds the component. Later calls ignore their context and config
        // and return the first component, so passing a different configuration after
        // initialization has no effect.
        if (component == null) {
            DaggerDmpComponent.Builder builder = DaggerDmpComponent.builder();
            builder.setDmpModule(new DmpModule(context, trackerConfig));
            component = builder.build();
        }
        DmpComponent dmpComponent = component;
        Intrinsics.checkNotNull(dmpComponent);
        return dmpComponent;
    }
}
