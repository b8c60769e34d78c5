/*
 * Holds one notification parsed by Gson from a messages entry, with SerializedName mapping each
 * JSON key to a field; it implements Serializable so Java serialization can write it.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only id and type are non-null; subject, content, created_at and url may be null.
 */
data class NotificationModel(
    @SerializedName("id") @Expose
    var messageId: String,
    @SerializedName("subject") @Expose
    var title: String?,
    @SerializedName("content") @Expose
    var content: String?,
    @SerializedName("type") @Expose
    var type: NotificationType,
    @SerializedName("created_at") @Expose
    var createdAt: Date?,
    @SerializedName("url") @Expose
    var url: String?
) : Serializable
