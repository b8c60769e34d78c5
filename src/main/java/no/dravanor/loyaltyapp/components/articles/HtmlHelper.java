/*
 * Strips HTML markup by parsing the text with HtmlCompat using flag 0, then keeping only the
 * characters, so styling spans are dropped.
 */
package no.dravanor.loyaltyapp.components.articles;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HtmlHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String toPlainText(String text) {
            return HtmlCompat.fromHtml(text, 0).toString();
        }
    }

}
