package no.zenronix.loyaltyapp.components.parking.colors

import no.zenronix.loyaltyapp.components.parking.ParkingStrings

/** What happened to a car; each kind has its own in-app notification text. */
enum class NotificationType(val messageRes: Int) {
    CREATE(ParkingStrings.notificationCarCreated),
    UPDATE(ParkingStrings.notificationCarUpdated),
    RENEW(ParkingStrings.notificationCarRenewed),
    DELETE(ParkingStrings.notificationCarDeleted)
}
