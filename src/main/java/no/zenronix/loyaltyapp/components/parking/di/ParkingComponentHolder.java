/*
 * Lazily builds the parking dependency graph once per process and returns that same graph on every
 * later call. The Application passed on the first call supplies the LoyaltyConfig and the context.
 * Arguments given on later calls are ignored.
 */
package no.zenronix.loyaltyapp.components.parking.di;

import android.app.Application;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.api.factory.LoyaltyApiFactory;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingComponent;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingComponent;
import no.zenronix.loyaltyapp.components.parking.di2.ApiModule;
import no.zenronix.loyaltyapp.components.parking.di2.ParkingAppModule;

public final class ParkingComponentHolder {
    public static final ParkingComponentHolder INSTANCE = new ParkingComponentHolder();
    private static ParkingComponent component;

    private ParkingComponentHolder() {
    }

    public final ParkingComponent getComponent(final Application application) {
        // Built on first use and shared afterwards
        if (component == null) {
            // The application must implement the parking package's ParkingComponent type, which is
            // a different interface from the one returned here; otherwise this cast throws
            // ClassCastException.
            LoyaltyConfig config = ((no.zenronix.loyaltyapp.components.parking.ParkingComponent) application).getConfig();
            LoyaltyApiFactory loyaltyApiFactory = new LoyaltyApiFactory(config);
            // Only the two modules that need runtime values are set here; the builder creates the
            // network and parking modules itself.
            component = DaggerParkingComponent.builder()
                    .parkingAppModule(new ParkingAppModule(application))
                    .apiModule(new ApiModule(loyaltyApiFactory))
                    .build();
        }
        ParkingComponent parkingComponent = component;
        return parkingComponent;
    }

}
