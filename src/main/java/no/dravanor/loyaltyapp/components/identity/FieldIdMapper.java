/*
 * Maps a profile field name to the drawable id shown for that field, returning
 * DrawableIds.fallback for any unknown name.
 */
package no.dravanor.loyaltyapp.components.identity;

public class FieldIdMapper implements ResourceIdResolver {

    @Override
    public int resolveId(String name) {
        // Some names share an icon: "avgangsaar" and "birthday" both give birthday, and "poststed"
        // and "zip_code" both give zipCode. Switching on a null name throws NullPointerException.
        return switch (name) {
            case "address" -> DrawableIds.address;
            case "avgangsaar" -> DrawableIds.birthday;
            case "birthday" -> DrawableIds.birthday;
            case "email" -> DrawableIds.email;
            case "first_name" -> DrawableIds.firstName;
            case "gender" -> DrawableIds.gender;
            case "interests" -> DrawableIds.interests;
            case "last_name" -> DrawableIds.lastName;
            case "license_plate" -> DrawableIds.licensePlate;
            case "msisdn" -> DrawableIds.msisdn;
            case "poststed" -> DrawableIds.zipCode;
            case "password" -> DrawableIds.password;
            case "zip_code" -> DrawableIds.zipCode;
            default -> DrawableIds.fallback;
        };
    }
}
