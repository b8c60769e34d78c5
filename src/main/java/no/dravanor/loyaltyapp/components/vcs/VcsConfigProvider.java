package no.dravanor.loyaltyapp.components.vcs;

public interface VcsConfigProvider {
    VcsConfig getConfig();
}
