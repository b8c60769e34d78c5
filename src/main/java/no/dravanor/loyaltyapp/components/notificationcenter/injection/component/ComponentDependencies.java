/*
 * Lists the four objects the app-wide component exposes: config, network checker, CallbackHost and
 * Api. NotificationCenterScreenComponent reads them through its holder.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.component;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public interface ComponentDependencies {
    NotificationConfig getConfig();

    NetworkConnectivityChecker getNetworkController();

    CallbackHost getRefreshTokenDelegate();

    Api getApi();
}
