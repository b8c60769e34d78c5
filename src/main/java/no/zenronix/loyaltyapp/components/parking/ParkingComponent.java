package no.zenronix.loyaltyapp.components.parking;

import lib.loyalty.app.core.util.settings.AppSettings;

public interface ParkingComponent {
	AppSettings getTracker();

	LoyaltyConfig getConfig();
}
