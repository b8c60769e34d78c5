package app.common;

import java.util.Locale;

/**
 * Gives the language the app shows its content in.
 */
public interface LocaleProvider {

    String getLanguage();

    default String getLanguageCode() {
        return getLanguage();
    }

    default Locale getLocale() {
        return new Locale(getLanguage());
    }

    default boolean isSupported(String language) {
        return LanguageLocaleProvider.SUPPORTED_LANGUAGES.contains(language);
    }

    /** Keeps the language the member picked (login screen, profile); a provider of a fixed language keeps none. */
    default void setLanguage(String language) {
    }
}
