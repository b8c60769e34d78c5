package no.dravanor.loyaltyapp.components.vcs.di.component;

import l.a.a.a.a.a.h_2;

import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;

public interface VcsAppComponent {
    VcsManager getVcsManager();

    h_2 getHelper();

    UpdateChecker getStorage();
}
