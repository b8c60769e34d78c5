package no.dravanor.loyaltyapp.components.welcome;

public interface ConfigProvider {

    PageConfig getConfig();

}
