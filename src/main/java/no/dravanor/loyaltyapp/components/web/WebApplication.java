package no.dravanor.loyaltyapp.components.web;

/** The application as the web screens see it ({@code application as WebApplication} in {@link BaseWebActivity}). */
public interface WebApplication {

    WebConfig getWebConfig();
}
