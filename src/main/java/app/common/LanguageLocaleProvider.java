package app.common;

import java.util.Arrays;
import java.util.List;

/**
 * Default {@link LocaleProvider}: the given (device) language, or English where the app has no
 * translation for it.
 */
public final class LanguageLocaleProvider implements LocaleProvider {

    static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("nb", "no", "en");

    private static final String DEFAULT_LANGUAGE = "en";

    private final String language;

    public LanguageLocaleProvider(String language) {
        this.language = language;
    }

    @Override
    public String getLanguage() {
        return resolveLanguage();
    }

    public String resolveLanguage() {
        return isSupported(language) ? language : DEFAULT_LANGUAGE;
    }
}
