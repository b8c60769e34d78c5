/*
 * First page of the consents pager: an intro screen with one continue button whose tap posts a
 * ContinueEvent on the EventBus. onCreate builds and injects the component before anything else.
 * onCreateView inflates the layout and wires the button.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

import org.greenrobot.eventbus.EventBus;

public class ConsentsIntroFragment extends Fragment implements ComponentProvider<ConsentsComponent> {

    private Button continueButton;

    /**
     * Package-private so ConsentsIntroFragment_MembersInjector can assign it. onContinueClicked
     * needs it set.
     */
    EventBus eventBus;

    private void bindViews(View view) {
        continueButton = view.findViewById(ViewIds.consents_continue);
        continueButton.setOnClickListener(this::onContinueClicked);
    }

    public static ConsentsIntroFragment newInstance() {
        // Takes no arguments, so there is nothing to restore from a Bundle.
        return new ConsentsIntroFragment();
    }

    private void onContinueClicked(View view) {
        eventBus.post(new ContinueEvent());
    }

    @Override
    public ConsentsComponent get() {
        return presenter;
    }

    private ConsentsComponent presenter;

    /**
     * The component is built once, parented to the application's identity component with an
     * ActivityModule for the host activity, and returned by get(). Injection goes through
     * injectConsentsHandler and runs on each call. getActivity() must be non-null.
     */
    protected void initPresenter() {
        if (presenter == null) {
            DaggerIdentityComponent.Builder pluginComponentBuilder = DaggerIdentityComponent.builder();
            pluginComponentBuilder.setParentComponent(IdentityComponentHolder.getComponent(getActivity().getApplication()));
            pluginComponentBuilder.setAppModule(new ActivityModule(getActivity()));
            presenter = pluginComponentBuilder.build();
        }
        presenter.injectConsentsHandler(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so eventBus is set well before the button can be
        // tapped.
        initPresenter();
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_consents_intro, container, false);
        bindViews(root);
        return root;
    }
}
