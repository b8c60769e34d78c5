/*
 * Hands out one shared CoreComponent, built with Dagger from an ApplicationModule wrapping the
 * given Application on the first call to getComponent and returned unchanged on every later call
 * through the INSTANCE singleton.
 */
package no.dravanor.loyaltyapp.components.web.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.web.di.component.CoreComponent;
import no.dravanor.loyaltyapp.components.web.di.component.DaggerCoreComponent;
import no.dravanor.loyaltyapp.components.web.di.module.ApplicationModule;

public final class ComponentProvider {

    // Built on first request and reused afterwards
    private static CoreComponent _cachedComponent;
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    private ComponentProvider() {
    }

    public final CoreComponent getComponent(Application application) {
        // Only the first caller's Application is used; later arguments are ignored once the cache
        // is set.
        if (_cachedComponent == null) {
            _cachedComponent = DaggerCoreComponent.builder().applicationModule(new ApplicationModule(application)).build();
        }

        CoreComponent component = _cachedComponent;
        return component;
    }
}
