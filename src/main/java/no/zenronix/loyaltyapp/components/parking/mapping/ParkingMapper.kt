/*
 * Converts parking API models into the app's domain types and cars back again, as stateless
 * functions on the companion object. Color lists are copied item by item into an array in the same
 * order, the configuration's three limits are read from its nested configuration object, and
 * benefits get an enum type and an optional image. Cars are copied field for field in both
 * directions, and toCarModel wraps the result in a CarModel.
 */
package no.zenronix.loyaltyapp.components.parking.mapping

import no.zenronix.loyaltyapp.components.parking.api.model.BenefitImageModel
import no.zenronix.loyaltyapp.components.parking.api.model.BenefitModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarConfigurationModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarDataModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel
import no.zenronix.loyaltyapp.components.parking.colors.Benefit
import no.zenronix.loyaltyapp.components.parking.colors.BenefitImage
import no.zenronix.loyaltyapp.components.parking.colors.BenefitType
import no.zenronix.loyaltyapp.components.parking.colors.Car
import no.zenronix.loyaltyapp.components.parking.colors.CarColor
import no.zenronix.loyaltyapp.components.parking.colors.CarColors
import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration

class ParkingMapper {
    companion object {
        /**
         * The result, including for unknown type strings, depends entirely on
         * BenefitType.fromValue.
         */
        private fun toBenefitType(type: String): BenefitType {
            return BenefitType.fromValue(type)
        }

        private fun toBenefitImage(benefitImageModel: BenefitImageModel?): BenefitImage? {
            // A missing image model maps to null, so the Benefit has no image instead of an empty
            // one.
            benefitImageModel?.let { return BenefitImage(url = it.url) }
            return null
        }

        private fun toCarColor(carColorModel: CarColorModel): CarColor {
            return CarColor(name = carColorModel.name,
                    hex = carColorModel.hex)
        }

        fun toCarColors(carColorsModel: CarColorsModel): CarColors {
            // Keeps the API order; an empty color list gives an empty array.
            val carColors = mutableListOf<CarColor>()
            for(carColor in carColorsModel.colors){
                carColors.add(toCarColor(carColor))
            }
            return CarColors(colors = carColors.toTypedArray())
        }

        fun toCarConfiguration(carConfigurationModel: CarConfigurationModel): CarConfiguration {
            // All three values come from the nested configuration object, not from the outer
            // model.
            return CarConfiguration(maximumCarsPerMember = carConfigurationModel.configuration.maximumCarsPerMember,
                    carValidityDays = carConfigurationModel.configuration.carValidityDays,
                    expirationWarningNotificationDays = carConfigurationModel.configuration.expirationWarningNotificationDays)
        }

        fun toBenefit(benefitModel: BenefitModel): Benefit {
            return Benefit(id = benefitModel.id,
                    benefitType = ParkingMapper.toBenefitType(benefitModel.type),
                    identifier = benefitModel.identifier,
                    name = benefitModel.name,
                    description = benefitModel.description,
                    active = benefitModel.active,
                    conditions = benefitModel.conditions,
                    image = ParkingMapper.toBenefitImage(benefitModel.image))
        }

        /**
         * toCar and toCarModel copy the same eight fields in opposite directions; a field added to
         * one must be added to the other or it is lost on a round trip.
         */
        fun toCar(carDataModel: CarDataModel): Car{
            return Car(id = carDataModel.id,
                    country = carDataModel.country,
                    registrationNumber = carDataModel.registrationNumber,
                    color = carDataModel.color,
                    make = carDataModel.make,
                    expiresAt = carDataModel.expiresAt,
                    createdAt = carDataModel.createdAt,
                    updatedAt = carDataModel.updatedAt)

        }

        fun toCarModel(car: Car): CarModel{
            // The car data is wrapped in CarModel under car, matching the API shape.
            return CarModel(car = CarDataModel(id = car.id,
                    country = car.country,
                    registrationNumber = car.registrationNumber,
                    color = car.color,
                    make = car.make,
                    expiresAt = car.expiresAt,
                    createdAt = car.createdAt,
                    updatedAt = car.updatedAt))

        }
    }
}
