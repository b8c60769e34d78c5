package no.dravanor.loyaltyapp.components.web;

import app.common.AppSettings;

/**
 * The application as the web component's graph sees it ({@code ApplicationModule}): the web configuration
 * and the options menu its game screens show.
 */
public interface WebDependencies extends WebApplication {

    AppSettings getWebSettings();
}
