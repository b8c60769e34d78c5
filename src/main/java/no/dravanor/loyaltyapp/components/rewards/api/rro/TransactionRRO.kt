/*
 * Holds one point transaction and takes its displayed type from the details first.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class TransactionRRO (
    @get:JvmName("getTransactionType") val type: TransactionType?,
    val date: String,
    val amount: Int,
    val expired_at: String?,
    val details: Details
) {
    /**
     * Falls back from achievementType to grantType to the enum's value, and to "unknown" when type
     * is null.
     */
    public fun getType(): String{
        return when{
            details.achievementType != null -> details.achievementType
            details.grantType != null -> details.grantType
            else -> type?.value ?: "unknown"
        }
    }
}
