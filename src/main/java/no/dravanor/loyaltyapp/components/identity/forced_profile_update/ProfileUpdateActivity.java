/*
 * Runs the forced profile update flow as the MVP view of ForcedProfileUpdatePresenter. It shows a
 * progress bar while loading, then a ViewPager of pages, and passes presenter commands such as
 * field errors, highlights and picked birth years to the page the pager currently shows. It builds
 * one ProfileComponent, injects itself with it and hands the same component to child fragments
 * through Provider. The presenter reloads fields on every resume, and the page-targeting methods
 * need showGroups to have set the adapter first. Back presses do nothing, and the flow ends
 * through finishFlow.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.mvp.MvpActivity;

import java.util.List;

import app.ui.util.ToastUtils;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ValuePickerListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;

public class ProfileUpdateActivity extends MvpActivity<ForcedProfileUpdateView, ForcedProfileUpdatePresenter> implements ForcedProfileUpdateView,
        Provider<ProfileComponent>, ValuePickerListener {

    ViewPager pager;
    BrandedProgressBar progressBar;
    /**
     * Created in showGroups and null until then, so methods that read the current page need
     * showGroups to have run first.
     */
    ProfileUpdatePagerAdapter adapter;
    /**
     * Built once in initComponent and returned to child fragments through get().
     */
    private ProfileComponent component;

    private void bindViews() {
        pager = (ViewPager) findViewById(ViewIds.profile_update_pager);
        progressBar = (BrandedProgressBar) findViewById(ViewIds.progress_bar);
    }

    /**
     * Called from the dialog listener; sends the picked year to the "child_birth_years" field of
     * whichever page the pager shows when the pick arrives.
     */
    private void onBirthYearPicked(Integer newValue, String id) {
        ProfileUpdatePageFragment page = (ProfileUpdatePageFragment) adapter.getFragmentAt(pager.getCurrentItem());
        page.setBirthYear(newValue, "child_birth_years");
    }

    @Override
    public void showSaveError() {
        ToastUtils.showToastRes(this, StringIds.GENERIC_ERROR, Toast.LENGTH_SHORT);
    }

    @Override
    public void advanceGroup() {
        ToastUtils.showToastRes(this, StringIds.advance_group_message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showNextPrompt() {
        ToastUtils.showToastRes(this, StringIds.next_prompt_message, Toast.LENGTH_SHORT);
    }

    /**
     * Wrapping the base context with ViewPump lets its interceptors act on views this activity
     * inflates; it has to happen here, before any layout is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * showLoading and hideLoading swap the progress bar and the pager, so after either call one of
     * them is visible and the other is gone.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    /**
     * Reports RESULT_OK to the launching screen before closing; with back disabled, this is how
     * the shown code leaves the screen.
     */
    @Override
    public void finishFlow() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A load failure is handled as if the user had skipped: a ProfileUpdateSkipEvent goes straight
     * to the presenter rather than over the EventBus.
     */
    @Override
    public void showLoadError() {
        presenter.onEvent(new ProfileUpdateSkipEvent());
    }

    /**
     * Shows a birth-year dialog tagged "test_child" for the given id and year choices, and returns
     * it so the caller can keep the picker; picks come back through onBirthYearPicked.
     */
    @Override
    public ValuePicker<Integer> onPickerRequested(String pickerId, int[] years) {

        BirthYearPickerDialog birthYearPickerDialog = BirthYearPickerDialog.newInstance(pickerId, years);
        birthYearPickerDialog.setValueListener((newValue, id) -> onBirthYearPicked(newValue, id));
        birthYearPickerDialog.show(getSupportFragmentManager(), "test_child");
        return birthYearPickerDialog;
    }

    /**
     * highlightField and showFieldError act on the fragment at the pager's current item; the cast
     * requires that item to be a ProfileUpdatePageFragment, not the start page at position 0 or a
     * selection or interests page.
     */
    @Override
    public void highlightField(String fieldId) {
        ProfileUpdatePageFragment page = (ProfileUpdatePageFragment) adapter.getFragmentAt(pager.getCurrentItem());
        page.shakeField(fieldId);
    }

    @Override
    public void showGeneralError(int messageId) {
        ToastUtils.showToastRes(this, messageId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFieldError(String fieldName, int messageId) {
        ProfileUpdatePageFragment page = (ProfileUpdatePageFragment) adapter.getFragmentAt(pager.getCurrentItem());
        page.showFieldErrorMessage(fieldName, messageId);
    }

    /**
     * Each call builds a new adapter, so fragments recorded by an earlier adapter can no longer be
     * reached through getFragmentAt.
     */
    @Override
    public void showGroups(List<ProfileUpdatePageModel> pageModels) {

        adapter = new ProfileUpdatePagerAdapter(getSupportFragmentManager(), pageModels);
        pager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // disabling back button
    }

    /**
     * initComponent runs before super.onCreate so that the component, which createPresenter reads,
     * exists whenever the presenter is requested; views are bound only after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_profile_update);
        bindViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    /**
     * Fields are requested again on every resume, not only the first, including when the user
     * returns from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadProfileFields();
    }

    /**
     * Scrolls smoothly to the page; index 0 is the start page, so page model i sits at index i +
     * 1.
     */
    @Override
    public void showGroupAt(int index) {
        pager.setCurrentItem(index, true);
    }

    @Override
    public ForcedProfileUpdatePresenter createPresenter() {
        return component.getForcedUpdatePresenter();
    }

    @Override
    public void showPhoneRequired() {
        ToastUtils.showToastRes(this, StringIds.phone_required_message, Toast.LENGTH_LONG);
    }

    @Override
    public ProfileComponent get() {
        return component;
    }

    /**
     * The null check keeps one component per activity instance, while injection runs on every
     * call.
     */
    protected void initComponent() {
        if (component == null) {
            IdentityComponent2.Builder builder = IdentityComponent2.builder();
            builder.setContextModule(IdentityComponentHolder.getComponent(getApplication()));
            builder.setAppModule(new ActivityModule(this));
            component = builder.build();
        }
        component.injectProfileUpdate(this);
    }
}
