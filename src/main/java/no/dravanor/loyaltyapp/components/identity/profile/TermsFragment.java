/*
 * Shows terms and conditions HTML in a WebView, wrapped in a page that loads a font from the app's
 * assets. An accept button pops the top back stack entry. The raw HTML arrives in the arguments,
 * and the wrapped page is saved across recreation.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;

public class TermsFragment extends Fragment {

    private static final String KEY_TERMS = "no.dravanor.loyaltyapp.terms_and_conditions_html";

    private WebView webView;

    private Button acceptButton;

    private String terms;

    private void onAcceptClick(View view) {
        // popBackStackImmediate pops the top back stack entry synchronously before the click
        // returns.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    public static TermsFragment newInstance(String terms) {
        TermsFragment termsFragment = new TermsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TERMS, terms);
        termsFragment.setArguments(args);
        return termsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence when present; otherwise the newInstance arguments are read.
        Bundle source = savedInstanceState == null ? getArguments() : savedInstanceState;
        terms = source.getString(KEY_TERMS);

        // The font file name comes from a string resource and is loaded from the app's assets
        // folder. text-align start follows the layout direction.
        String beginHtml = "<html><head>" +
                "<style type=\"text/css\">@font-face {font-family: MyFont;" +
                "src: url(\"file:///android_asset/" + getString(StringIds.terms_font) + "\")}" +
                "body {font-family: MyFont;font-size: medium;text-align: start;}" +
                "</style></head><body>";
        terms = beginHtml +  terms + "</body></html>";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_terms, container, false);

        webView = (WebView) view.findViewById(ViewIds.terms_web_view);
        acceptButton = (Button) view.findViewById(ViewIds.terms_accept_button);
        acceptButton.setOnClickListener(view1 -> onAcceptClick(view1) );

        webView.getSettings().setJavaScriptEnabled(true);
        // The HTML is loaded with empty base and history URLs and declared as utf-8 text.
        webView.loadDataWithBaseURL("", terms, "text/html", "utf-8", "");

        return view;
    }

    /**
     * Saves the page built in onCreate under the same key the arguments use, so onCreate finds it
     * after recreation.
     */
    @Override public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TERMS, terms);
    }

}
