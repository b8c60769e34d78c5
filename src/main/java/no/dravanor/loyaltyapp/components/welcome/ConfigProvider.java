package no.dravanor.loyaltyapp.components.welcome;

/**
 * The Application implements this. WelcomeActivity throws when it does not.
 */
public interface ConfigProvider {

    // not getConfig(): the same App implements parking.ParkingComponent.getConfig(): LoyaltyConfig
    PageConfig getWelcomeConfig();

}
