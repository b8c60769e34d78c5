/*
 * Lists the notification channels; LoyaltyApiAdapter sends each constant's name() as is, so
 * renaming a constant changes the request.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.model;

public enum NotificationType {
    push,
    email,
    sms
}
