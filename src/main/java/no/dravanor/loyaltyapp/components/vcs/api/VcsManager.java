/*
 * Wraps the version-check endpoint in the shared network repository base class, filling the call's
 * API key, language and version name from the configuration at the moment the request is built.
 */
package no.dravanor.loyaltyapp.components.vcs.api;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

import rx.Observable;

import retrofit2.Response;

public class VcsManager extends NetworkDataRepository {

    private VcsApi api;
    private VcsConfig config;

    public VcsManager(NetworkConnectivityChecker context, VcsApi api, VcsConfig config) {
        super(context);
        this.api = api;
        this.config = config;
    }

    /**
     * The configuration values are queried afresh each time the call is built, rather than
     * captured once in the constructor.
     */
    private Observable createCheckUpdateCall() {
        return api.checkUpdate(config.getApiKey(), config.getAppLocaleProvider().getLanguage(), config.getVersionName());
    }

    // The request is only made when the data source reports itself available.
    public Observable<Response<VcsRRO>> checkUpdate() {
        return withDataSourceAvailabilityCheck(this::createCheckUpdateCall);
    }

}
