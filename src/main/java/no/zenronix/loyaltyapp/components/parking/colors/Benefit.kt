/*
 * A serializable benefit record. Java sees active as isActive(), and name, description, conditions
 * and image may be null.
 */
package no.zenronix.loyaltyapp.components.parking.colors

import java.io.Serializable

data class Benefit(
    val id: Int,
    val benefitType: BenefitType,
    val identifier: String,
    val name: String?,
    val description: String?,
    @get:JvmName("isActive") val active: Boolean,
    val conditions: String?,
    val image: BenefitImage?
) : Serializable
