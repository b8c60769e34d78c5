/*
 * Exposes the parking graph's AppSettings tracker and its LoyaltyConfig.
 */
package no.zenronix.loyaltyapp.components.parking;

import app.common.AppSettings;

public interface ParkingComponent {
	AppSettings getTracker();

	LoyaltyConfig getConfig();
}
