package no.zenronix.loyaltyapp.components.parking.colors;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory state of the parking screens: the member's cars, the benefits and the notifications
 * waiting to be shown.
 */
public final class ParkingData {
    private final List<Car> cars = new ArrayList<>();
    private final List<ParkingNotification> notifications = new ArrayList<>();
    private Benefit[] benefits = new Benefit[0];

    public final List<Car> getCars() {
        return cars;
    }

    /**
     * Replaces the stored cars having the id of a given car (keeping whether its expiration warning
     * is still to be shown) and appends the others.
     */
    public final void mergeCars(List<Car> newCars) {
        for (Car car : newCars) {
            int index = -1;
            for (int i = 0; i < cars.size(); i++) {
                if (cars.get(i).getId() != null && cars.get(i).getId().equals(car.getId())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                cars.add(car);
            } else {
                car.setShouldShowExpirationWarning(cars.get(index).isShouldShowExpirationWarning());
                cars.set(index, car);
            }
        }
    }

    public final List<ParkingNotification> getNotifications() {
        return notifications;
    }

    public final void clearNotifications() {
        notifications.clear();
    }

    public final Benefit[] getBenefits() {
        return benefits;
    }

    public final void setBenefits(Benefit[] benefits) {
        this.benefits = benefits;
    }

    public final void reset() {
        cars.clear();
        notifications.clear();
        benefits = new Benefit[0];
    }
}
