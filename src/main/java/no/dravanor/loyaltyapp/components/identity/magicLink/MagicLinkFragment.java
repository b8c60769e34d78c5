/*
 * Inflates the first magic-link page and, on the continue tap, only posts a PageChangedEvent on an
 * EventBus injected from the host activity's LoginComponent; it keeps no other state and switches
 * no pages itself.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;

/**
 * First page of the magic link screens: tells the member about the log-in link and moves on to
 * the page that sends it ({@link PageChangedEvent} with {@link MagicLinkPage.Second}).
 */
public final class MagicLinkFragment extends Fragment {

    /**
     * Filled by the component in onCreate and null until then; it is public because field
     * injection cannot reach private fields.
     */
    @Inject
    public EventBus eventBus;

    /**
     * The host activity has to implement ComponentProvider for LoginComponent, or the cast throws
     * ClassCastException; injection comes before super.onCreate, so eventBus is set before any
     * later lifecycle step uses it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        ((ComponentProvider<LoginComponent>) requireActivity()).get().injectMagicLinkFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragmentMagicLinkFirst, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tap posts a new event, so repeated taps post repeated events.
        view.findViewById(R.id.login_magic_link_continue).setOnClickListener(
                clicked -> eventBus.post(new PageChangedEvent(MagicLinkPage.Second.INSTANCE)));
    }
}
