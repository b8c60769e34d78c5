/*
 * Keeps the process-wide offers dependency component in a static field, with entry points to
 * create it and to reset it. initialize asks OffersInitializer for its cached component and stores
 * it. clear requires a stored component, then resets that component's offers presenter and empties
 * the filter selections held by its filters manager.
 */
package offers;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

import offers.di.OffersInitializer;
import offers.di.component.OffersAppComponent;

public final class OffersHolder {

    private static OffersAppComponent component;
    public static final Companion companion = new Companion(null);

    public static final OffersAppComponent getComponent() {
        return component;
    }

    public static final void setComponent(OffersAppComponent component2) {
        component = component2;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws when no component has been stored, so clear fails here rather than with a null
         * dereference.
         */
        private final void checkInitialized() throws IllegalStateException {
            if (getComponent() == null) {
                throw new IllegalStateException("Offers component is not initialized. You have to call Offers.initialize(app) first.");
            }
        }

        public final void initialize(Application application) {
            setComponent(OffersInitializer.instance.getOrCreateComponent(application));
        }

        public final void clear() {
            checkInitialized();
            OffersAppComponent component = getComponent();
            component.getOffersPresenter().reset();
            OffersAppComponent component2 = getComponent();
            component2.getFiltersManager().clearSelections();
        }
    }
}
