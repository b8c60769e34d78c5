/*
 * Context helpers for the parking screens. applyLocale switches the default locale and this
 * context's resources to the configured language. getHtmlString fills format arguments into a
 * styled string resource.
 */
package no.zenronix.loyaltyapp.components.parking;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.core.text.HtmlCompat;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Locale;

public final class ContextExtensionsKt {
	public static final void applyLocale(Context $this$applyLocale, LoyaltyConfig config) {
		Locale locale = new Locale(config.getLocaleProvider().getLanguage());
		Locale.setDefault(locale);

		Configuration config2 = $this$applyLocale.getResources().getConfiguration();
		config2.setLocale(locale);
		// updateConfiguration changes this context's Resources in place, so later resource lookups
		// through it use the new locale.
		$this$applyLocale.getResources().updateConfiguration(config2, $this$applyLocale.getResources().getDisplayMetrics());
		$this$applyLocale.createConfigurationContext(config2);
	}

	// Formats the HTML form of the string resource, so its styling is kept around the format arguments.
	public static final CharSequence getHtmlString(Context $this$getHtmlString, int id, Object... formatArgs) {
		CharSequence text = $this$getHtmlString.getText(id);
		Spanned spanned = SpannedString.valueOf(text);
		String html = HtmlCompat.toHtml(spanned, 0);
		// The arguments are placed into the HTML text, so a %s inside a bold run stays bold, and
		// any markup inside an argument is parsed as HTML by fromHtml.
		String htmlFormatted = String.format(html, Arrays.copyOf(formatArgs, formatArgs.length));
		Spanned content = HtmlCompat.fromHtml(htmlFormatted, 0, null, null);

		// fromHtml ends paragraphs with line breaks, and trim removes that trailing whitespace.
		return StringsKt.trim(content);
	}
}
