package no.dravanor.loyaltyapp.components.vcs;

/**
 * Supplies the VcsConfig this component reads its settings from.
 */
public interface VcsConfigProvider {
    // not getConfig(): the same App implements parking.ParkingComponent.getConfig(): LoyaltyConfig
    VcsConfig getVcsConfig();
}
