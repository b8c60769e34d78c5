package offers;

import loyalty.app.lib.modules.common.settings.AppSettings;

public interface OffersComponent {
    AppConfig getOffersConfig();

    AppSettings getSettings();
}
