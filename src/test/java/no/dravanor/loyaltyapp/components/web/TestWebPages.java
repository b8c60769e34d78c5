package no.dravanor.loyaltyapp.components.web;

import android.os.Bundle;

import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;

/** Web screens as the app shell's Home/Shops activities declare them, on pages of the stand-in. */
final class TestWebPages {

    private TestWebPages() {
    }

    /** Like HomeWebActivity: screen "hpa", a loading indicator, links to other hosts open outside. */
    public static class Home extends BaseWebActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setRightOptionsMenuHandler(((WebTestApp) getApplication()).getWebSettings()); // App's injector sets it
            super.onCreate(savedInstanceState);
        }

        @Override protected boolean useLoadingIndicator() { return true; }
        @Override public String getUrl() { return IdentityTestApp.backend.baseUrl() + "/web/home"; }
        @Override public String getAnalyticsScreenName() { return "hpa"; }
        @Override public Map<String, String> getExtraHeaders() { return null; }
    }

    /** Like ShopsWebActivity: screen "shp", keeps every link in its web view. */
    public static class Shops extends Home {
        @Override protected boolean useCustomWebClient() { return true; }
        @Override public String getUrl() { return IdentityTestApp.backend.baseUrl() + "/web/butikker"; }
        @Override public String getAnalyticsScreenName() { return "shp"; }
    }
}
