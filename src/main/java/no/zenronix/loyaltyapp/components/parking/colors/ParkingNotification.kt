package no.zenronix.loyaltyapp.components.parking.colors

import android.content.Context
import java.io.Serializable

/** In-app notification about a car, shown at the top of the parking screen. */
class ParkingNotification(
    val registrationNumber: String,
    val type: NotificationType
) : Serializable {

    fun getMessage(context: Context): String = context.getString(type.messageRes, registrationNumber)
}
