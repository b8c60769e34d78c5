/*
 * A dialog that asks the user for the value a marketing consent needs, picked by a consent key and
 * page number passed as fragment arguments. onCreate injects the presenter, recovers a lost
 * listener from the host activity and attaches the presenter, which must come before any click
 * reaches it. Save hands the consent key and the typed text to the presenter, which answers
 * through showLoading, onSuccess or showError. Each outcome reports to the listener and dismisses.
 * Views are found through an id-keyed cache that is emptied whenever the view hierarchy is
 * destroyed.
 */
package no.dravanor.loyaltyapp.components.identity.consents.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StyleIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

/**
 * This ConsentDialogFragment asks the user for the value that a consent needs.
 * Currently two consents can be asked:
 *
 * <ul>
 *     <li>{@code email_marketing}</li>
 *     <li>{@code sms_marketing}</li>
 * </ul>
 *
 * Upon confirmation this will either acquire and update the values for email or phone number,
 * respectively.
 */
public final class ConsentDialogFragment extends DialogFragment implements ConsentView {
    public static final Companion Companion = new Companion();

    /**
     * Read once, on first access, then cached by the Lazy. A missing bundle or key gives "", which
     * matches neither known consent, so the title and description stay empty.
     */
    private final Lazy<String> consentArg = LazyKt.lazy(() -> {
        final Bundle arguments = getArguments();
        final String consent = arguments == null ? "" : arguments.getString("CONSENT");
        return consent == null ? "" : consent;
    });
    /**
     * Gives -1 only when there is no bundle at all. A bundle without "PAGE" gives Bundle's getInt
     * default of 0.
     */
    private final Lazy<Integer> pageArg = LazyKt.lazy(() -> {
        final Bundle arguments = getArguments();
        return arguments == null ? -1 : arguments.getInt("PAGE");
    });
    /**
     * Kept only in memory, not in the arguments, so it is lost when the fragment is recreated;
     * onCreate restores it from the activity when possible.
     */
    @Nullable
    private ConsentDialogListener listener;
    @Inject
    public ConsentPresenter presenter;

    /**
     * Built at most once per fragment instance and reused if initPresenter runs again.
     */
    @Nullable
    private ConsentsComponent component;
    @SuppressLint("UseSparseArrays")
    @NonNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @NonNull
    private String getConsent() {
        return (String) consentArg.getValue();
    }

    private int getPage() {
        return ((Number)pageArg.getValue()).intValue();
    }

    /**
     * Builds the component from the application-level identity component plus an activity module,
     * then injects the presenter field. It needs getActivity() to be non-null, so it can only run
     * once the fragment is attached.
     */
    private void initPresenter() {
        if (component == null) {
            component = DaggerIdentityComponent.builder()
                    .setParentComponent(IdentityComponentHolder.getComponent(getActivity().getApplication()))
                    .setAppModule(new ActivityModule(getActivity()))
                    .build();
        }
        if (component != null) {
            component.injectConsentsDialog(this);
        }
    }

    @NonNull
    public final ConsentPresenter getPresenter() {
        return presenter;
    }

    public static ConsentDialogFragment newInstance(@NonNull String consent, int page,
                                                    @NonNull ConsentDialogListener listener) {
        return Companion.newInstance(consent, page, listener);
    }

    ///////// lifecycle methods ////////////

    @Override
    public int getTheme() {
        return StyleIds.Identity_Theme_AppCompat_Dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come first because presenter.attach below dereferences the injected
        // field.
        initPresenter();
        super.onCreate(savedInstanceState);
        // The listener is null here after recreation because the factory assigned it directly. The
        // host activity is used as the listener only if it implements the interface.
        if (listener == null && getActivity() instanceof ConsentDialogListener) {
            listener = (ConsentDialogListener) getActivity(); // after the activity was recreated
        }
        presenter.attach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dialog_consent, container);
    }

    @Override
    public void onDestroy() {
        // Dropping the listener and detaching the presenter stops callbacks from reaching a
        // destroyed fragment.
        this.listener = null;
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy that was just torn down. Clearing them makes the
        // next lookup search the new view instead.
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dlg = getDialog();
        if (dlg != null) {
            final Window w = dlg.getWindow();
            if (w != null) {
                // The dialog spans the full window width and takes only the height its content
                // needs.
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        final TextView titleView = dialogF(ViewIds.consent_title);
        final String title;
        final String c = this.getConsent();

        // For example, "sms_marketing" selects the SMS title, and any other key, including "",
        // leaves the title blank.
        if ("email_marketing".equals(c)) {
            title = getString(StringIds.consent_email_title);
        } else if ("sms_marketing".equals(c)) {
            title = getString(StringIds.consent_sms_title);
        }else {
            title = "";
        }
        titleView.setText(title);

        final TextView bodyView = dialogF(ViewIds.consent_description);
        final String description;
        final String consent = this.getConsent();
        if ("email_marketing".equals(consent)) {
            description = getString(StringIds.consent_email_description);
        } else if ("sms_marketing".equals(consent)) {
            description = getString(StringIds.consent_sms_description);
        } else {
            description = "";
        }
        bodyView.setText(description);

        // Wired here because the views exist only after onCreateView has returned.
        getCachedView(ViewIds.consent_save).setOnClickListener(this::onSaveClicked);
        getCachedView(ViewIds.consent_cancel).setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Tells the listener before the framework handles the cancel.
        if (listener != null) {
            listener.onCancelled();
        }
        super.onCancel(dialog);
    }

    private void onSaveClicked(View view) {
        final EditText valueField = dialogF(ViewIds.consent_value);
        // Sends the raw text without any checks. Validation, and the choice between showLoading,
        // onSuccess and showError, is left to the presenter.
        presenter.submit(getConsent(), valueField.getText().toString());
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancelled();
        }
        // dismiss() does not trigger onCancel, so the listener has to be told here explicitly.
        dismiss();
    }

    ///// cache implementation /////////

    public void clearViewCache() {
        viewCache.clear();
    }

    @Nullable
    public View getCachedView(int id) {
        // A first call for an id misses the cache, searches the fragment's view and stores any
        // hit. Later calls return the stored view until clearViewCache runs. Without a view it
        // returns null and stores nothing.
        View view = viewCache.get(id);
        if (view == null) {
            final View parent = getView();
            if (parent != null) {
                view = parent.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private <T extends View> T dialogF(int id) {
        // T is inferred from the caller's target type. If the view is of another type, the
        // ClassCastException appears at the call site.
        return (T) getCachedView(id);
    }

    ////////// Presenter methods ///////

    @Override
    public void showLoading() {
        // Swaps the form for the progress indicator while the presenter works.
        dialogF(ViewIds.consent_progress).setVisibility(View.VISIBLE);
        dialogF(ViewIds.consent_content).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            // Passing the page back lets the listener know which page asked for the consent.
            listener.onConfirmed(getConsent(), getPage());
        }
        dismiss();
    }

    @Override
    public void showError() {
        if (listener != null) {
            // A failure is reported as onClosed, which is distinct from both onConfirmed and
            // onCancelled.
            listener.onClosed();
        }
        dismiss();
    }

    public static final class Companion {
        private Companion() {}

        public final ConsentDialogFragment newInstance(@NonNull String consent, int page,
                                                       @NonNull ConsentDialogListener listener) {
            ConsentDialogFragment df = new ConsentDialogFragment();
            final Bundle args = new Bundle();
            args.putString("CONSENT", consent);
            args.putInt("PAGE", page);
            df.setArguments(args);
            // With cancelable off, back presses and outside taps do not close the dialog. Only the
            // buttons and the presenter's callbacks do.
            df.setCancelable(false);
            df.listener = listener;
            return df;
        }
    }
}
