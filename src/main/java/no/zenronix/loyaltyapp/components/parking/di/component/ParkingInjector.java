/*
 * Declares one injection entry point per target: the parking activity and seven fragment types,
 * each implemented by DaggerParkingInjector through its own MembersInjector. Method names do not
 * track the target types, so the parameter type decides which fields get filled.
 */
package no.zenronix.loyaltyapp.components.parking.di.component;

import no.zenronix.loyaltyapp.components.parking.ParkingActivity;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitDetailFragment;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitsFragment;
import no.zenronix.loyaltyapp.components.parking.carlist.CarListFragment;
import no.zenronix.loyaltyapp.components.parking.cars.EditCarFragment;
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment;
import no.zenronix.loyaltyapp.components.parking.registration.RegisterCarFragment;
import no.zenronix.loyaltyapp.components.parking.registration.RegistrationFragment;

public interface ParkingInjector {
    void injectRoute(BenefitsFragment location);

    void injectSearch(EditCarFragment profile);

    void injectBooking(RegistrationFragment registration);

    void injectSession(CarListFragment cars);

    void injectPayment(RegisterCarFragment payment);

    /**
     * In DaggerParkingInjector this call sets the activity's config, navigation delegate,
     * AppSettings and presenter.
     */
    void injectActivity(ParkingActivity activity);

    void injectFragment(InfoFragment fragment);

    void injectDialog(BenefitDetailFragment fragment);
}
