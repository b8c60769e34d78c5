/*
 * Gson maps the JSON keys achievement_type, grant_type and rule_id onto these nullable properties.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("achievement_type") val achievementType: String?,
    @SerializedName("grant_type") val grantType: String?,
    @SerializedName("rule_id") val ruleId: Int?
)
