/*
 * Shows one consent as a pager page and reports the user's yes or no answer over the EventBus.
 * newInstance packs a ConsentItem and its page number into the fragment arguments. onCreate builds
 * and injects the component, then reads those arguments back into fields. onCreateView inflates
 * the layout, and bindViews fills it from those fields. A yes or no tap posts a
 * ConsentChangedEvent with the page, the consent id and the answer. An optional info icon opens a
 * dialog with the consent's info text.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StyleIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

import org.greenrobot.eventbus.EventBus;

public class ConsentDetailFragment extends Fragment implements ComponentProvider<ConsentsComponent> {


    TextView titleView;
    TextView descriptionOnlyView;
    TextView descriptionView;
    TextView yesButton;
    TextView noButton;
    ImageView infoButton;

    private String title;
    private String description;
    private String infoText;
    private String consentId;

    /**
     * Page number given by the pager adapter. The intro page holds position 0, so consent pages
     * start at 1.
     */
    private int page;

    /**
     * Package-private so ConsentDetailFragment_MembersInjector in this package can assign it. It
     * must be set before any tap posts an event.
     */
    EventBus eventBus;
    private String yesLabel;
    private String noLabel;

    private void bindViews(View view) {
        titleView = view.findViewById(ViewIds.consent_title);
        descriptionOnlyView = view.findViewById(ViewIds.consent_description_only);
        descriptionView = view.findViewById(ViewIds.consent_description);
        yesButton = (Button) view.findViewById(ViewIds.consent_yes);
        noButton = (Button) view.findViewById(ViewIds.consent_no);
        infoButton = view.findViewById(ViewIds.consent_info);

        // A null or empty title puts the description alone in the description-only view and hides
        // both the title and the separate description view. Otherwise the title and description
        // show together and the description-only view is hidden.
        if (isBlank(title)) {
            descriptionOnlyView.setText(description);
            descriptionView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            descriptionOnlyView.setVisibility(View.GONE);
            titleView.setText(title);
            descriptionView.setText(description);
        }

        yesButton.setText(yesLabel);
        noButton.setText(noLabel);

        yesButton.setOnClickListener(this::onYesClicked);
        noButton.setOnClickListener(this::onNoClicked);

        // The info icon is shown and clickable only when info text exists, so onInfoClicked runs
        // only for consents that have it.
        if (infoText != null && !infoText.isEmpty()) {
            infoButton.setVisibility(View.VISIBLE);
            infoButton.setOnClickListener(this::onInfoClicked);
        } else {
            infoButton.setVisibility(View.GONE);
        }
    }

    /**
     * All data travels in the arguments Bundle, and onCreate reads it back from getArguments().
     * The keys written here must match the keys read there.
     */
    public static ConsentDetailFragment newInstance(ConsentItem consentItem, int page) {
        ConsentDetailFragment fragment = new ConsentDetailFragment();
        Bundle args = new Bundle();
        args.putString("consent_id", consentItem.id);
        args.putString("consent_description", consentItem.description);
        args.putString("consent_title", consentItem.title);
        args.putString("consent_yes", consentItem.yes);
        args.putString("consent_no", consentItem.no);
        args.putString("consent_info", consentItem.info);
        args.putInt("consent_page", page);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isBlank(String text) {
        return text == null || text.isEmpty();
    }

    private void onYesClicked(View v) {
        // Both answers post the same page and consent id. Only the boolean differs: true for yes
        // and false for no.
        eventBus.post(new ConsentChangedEvent(page, consentId, true));
    }

    private void onNoClicked(View v) {
        eventBus.post(new ConsentChangedEvent(page, consentId, false));
    }

    private void onInfoClicked(View view) {
        showInfoDialog(view, infoText);
    }

    private void showInfoDialog(View view, String text) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext(), StyleIds.consent_info_dialog);
        b.setMessage(text);
        // Cancelable, so a back press closes the dialog as well as the dismiss button.
        b.setCancelable(true);
        b.setPositiveButton(StringIds.consent_info_dismiss, (dialog, which) -> dialog.dismiss());
        b.create().show();
    }

    @Override
    public ConsentsComponent get() {
        return presenter;
    }

    private ConsentsComponent presenter;

    /**
     * Builds the DaggerIdentityComponent once per fragment instance. It is parented to the
     * application's identity component and given an ActivityModule for the host activity.
     * Injection then runs on every call. getActivity() must be non-null here.
     */
    protected void initPresenter() {
        if (presenter == null) {
            DaggerIdentityComponent.Builder pluginComponentBuilder = DaggerIdentityComponent.builder();
            pluginComponentBuilder.setParentComponent(IdentityComponentHolder.getComponent(getActivity().getApplication()));
            pluginComponentBuilder.setAppModule(new ActivityModule(getActivity()));
            presenter = pluginComponentBuilder.build();
        }
        presenter.injectConsentsFeature(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the arguments are read. getArguments() must be non-null, which
        // holds when the fragment comes from newInstance.
        initPresenter();
        super.onCreate(savedInstanceState);
        consentId = getArguments().getString("consent_id");
        description = getArguments().getString("consent_description");
        title = getArguments().getString("consent_title");
        infoText = getArguments().getString("consent_info");

        yesLabel = getArguments().getString("consent_yes");
        noLabel =  getArguments().getString("consent_no");

        page = getArguments().getInt("consent_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_consent, container, false);
        // bindViews depends on onCreate having already filled title, description, labels and
        // infoText.
        bindViews(root);
        return root;
    }
}
