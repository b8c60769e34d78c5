package no.dravanor.loyaltyapp.components.vcs;

public interface VcsConfigProvider {
    // not getConfig(): the same App implements welcome.ConfigProvider.getConfig(): PageConfig
    VcsConfig getVcsConfig();
}
