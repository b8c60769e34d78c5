/*
 * Lazily builds one offers application component from the given Application and returns that same
 * instance on later calls.
 */
package offers.di;

import android.app.Application;

import offers.di.component.DaggerOffersAppComponent;
import offers.di.component.OffersAppComponent;
import app.di.factory.AppModule;

public final class OffersInitializer {
    private static OffersAppComponent offersComponent;
    public static final OffersInitializer instance = new OffersInitializer();

    private OffersInitializer() {
    }

    public final OffersAppComponent getOrCreateComponent(Application application) {
        // Only the first call's Application is used; later calls ignore their argument and return
        // the stored component.
        if (offersComponent == null) {
            DaggerOffersAppComponent.Builder builder = DaggerOffersAppComponent.builder();
            builder.applicationModule(new AppModule(application));
            offersComponent = builder.build();
        }
        OffersAppComponent offersAppComponent = offersComponent;
        return offersAppComponent;
    }
}
