/*
 * Declares access to the offers configuration and the shared app settings.
 */
package offers;

import app.common.AppSettings;

public interface OffersComponent {
    AppConfig getOffersConfig();

    AppSettings getSettings();
}
