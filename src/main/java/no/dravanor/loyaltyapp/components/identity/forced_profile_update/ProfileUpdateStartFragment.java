/*
 * First page of the profile update pager: a single button that posts ProfileUpdateRequestEvent on
 * the EventBus when tapped. Like the other pages, it builds its own ProfileComponent once, injects
 * itself through injectForcedUpdateView, and exposes the component through Provider. Injection
 * runs in onCreate before the view exists, so eventBus is set before the button can be tapped.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

import org.greenrobot.eventbus.EventBus;

public class ProfileUpdateStartFragment extends Fragment implements Provider<ProfileComponent> {

    /**
     * Set by ProfileUpdateStartFragmentMembersInjector; package-private so that injector can write
     * it.
     */
    EventBus eventBus;
    private Button startButton;
    private ProfileComponent component;

    private void bindViews(View view) {
        startButton = (Button) view.findViewById(ViewIds.start_button);
        startButton.setOnClickListener(this::onStartClicked);
    }

    /**
     * Takes no arguments, because the page keeps no state.
     */
    public static ProfileUpdateStartFragment newInstance() {
        ProfileUpdateStartFragment fragment = new ProfileUpdateStartFragment();
        return fragment;
    }

    private void onStartClicked(View view) {
        eventBus.post(new ProfileUpdateRequestEvent());
    }

    @Override
    public ProfileComponent get() {
        return component;
    }

    /**
     * Needs an attached activity, since it reads the application and wraps the activity in
     * ActivityModule; the component is built once per fragment instance.
     */
    protected void injectDependencies() {
        if (component == null) {
            IdentityComponent2.Builder builder = IdentityComponent2.builder();
            builder.setContextModule(IdentityComponentHolder.getComponent(getActivity().getApplication()));
            builder.setAppModule(new ActivityModule(getActivity()));
            component = builder.build();
        }

        component.injectForcedUpdateView(this);
    }

    /**
     * Injection runs before super.onCreate, so eventBus is set before onCreateView wires the
     * button that uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragment_profile_update_start, container, false);
        bindViews(view);
        return view;
    }
}
