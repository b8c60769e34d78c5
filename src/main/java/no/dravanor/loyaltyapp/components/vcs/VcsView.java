/*
 * Contract the presenter drives: show loading or an update panel, open a URL, or finish the screen
 * as continued or cancelled.
 */
package no.dravanor.loyaltyapp.components.vcs;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

public interface VcsView
extends MvpView {

    void finishWithUpdate();

    void showOptionalUpdate(VersionDataRRO versionData);

    void showLoading();

    void openUrl(String url);

    void showForcedUpdate(VersionDataRRO versionData);

    void finishCancelled();


}
