package no.dravanor.loyaltyapp.components.identity.consents

/**
 * One consent page: its key and the translated title, description, "read more" text and answer labels.
 */
data class ConsentItem(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val info: String?,
    @JvmField val yes: String?,
    @JvmField val no: String?
)
