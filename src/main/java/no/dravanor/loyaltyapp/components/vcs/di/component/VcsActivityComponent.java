/*
 * Contract for the per-screen component: hands out the presenter and accepts the activity for
 * injection.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;

public interface VcsActivityComponent {
    VcsPresenter getPresenter();

    void inject(VcsActivity activity);
}
