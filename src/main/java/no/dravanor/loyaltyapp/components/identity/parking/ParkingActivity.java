/*
 * Hosts the licence plate list. onCreate injects from a ProfileComponent it builds once, sets the
 * content through the navigation delegate, wires a RecyclerView to a LicensePlateAdapter, then
 * attaches the presenter and asks it to load. As ParkingView it shows what the presenter sends; as
 * PlateListener it forwards row taps, edits and add presses to the presenter by position. The
 * presenter stays attached from onCreate to onDestroy, so it still receives save events while the
 * activity is stopped.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.AppSettings;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;
import com.zenronix.loyaltyapp.app.R;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;

/**
 * The member's licence plates (opened from the profile's "license_plate" property when the
 * parking module is enabled).
 */
public class ParkingActivity extends AppCompatActivity implements ParkingView, PlateListener {

    /**
     * These fields are package-private so ParkingActivityInjector can assign them.
     */
    NavigationDelegate navigationDelegate;
    LicensePlatesPresenter presenter;
    AppSettings appSettings;

    private ProfileComponent component;
    private LicensePlateAdapter adapter;
    private View progressView;

    /**
     * The component is built on the first call and reused, but injection runs on every call, so
     * each call replaces the three fields.
     */
    protected void injectDependencies() {
        if (component == null) {
            IdentityComponent2.Builder builder = IdentityComponent2.builder();
            builder.setContextModule(IdentityComponentHolder.getComponent(getApplication()));
            builder.setAppModule(new ActivityModule(this));
            component = builder.build();
        }
        component.injectParking(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate makes the fields usable for the rest of onCreate.
        injectDependencies();
        super.onCreate(savedInstanceState);
        // The content is set before any findViewById below, so those lookups find the list,
        // progress and save views.
        navigationDelegate.setContentLayout(LayoutIds.activity_identity_parking);
        navigationDelegate.setSelectedItem(ViewIds.navigation_profile);
        progressView = findViewById(R.id.profile_parking_progress);
        // The adapter is given this activity as its listener.
        adapter = new LicensePlateAdapter(this);
        RecyclerView list = findViewById(R.id.profile_parking_plates);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ParkingDividerDecoration(this));
        list.setAdapter(adapter);
        findViewById(R.id.profile_parking_save).setOnClickListener(view -> presenter.save());
        // attachView comes before loadPlates, because the presenter only shows the loading state
        // while a view is attached.
        presenter.attachView(this);
        presenter.loadPlates();
    }

    @Override
    protected void onDestroy() {
        // Detaching unregisters the presenter from the EventBus before the activity goes away.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        appSettings.createOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // AppSettings is asked first, then the navigation delegate, then the platform default.
        if (appSettings.handleOptionsItem(item, this)) {
            return true;
        }
        return navigationDelegate.onItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void showPlates(List<LicensePlateEntry> plates) {
        progressView.setVisibility(View.GONE);
        adapter.setLicensePlates(plates);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        progressView.setVisibility(View.GONE);
        ToastUtils.showToastRes(this, StringIds.GENERIC_ERROR, Toast.LENGTH_LONG);
    }

    @Override
    public void showSaved() {
        // The progress view stays visible here: the presenter reloads right after, and the next
        // showPlates or showError hides it.
        ToastUtils.showToastRes(this, StringIds.profile_saved, Toast.LENGTH_SHORT);
    }

    @Override
    public void onItemClicked(int position) {
        // Tapping a row removes it from the list at once; nothing is stored until the save button
        // is pressed.
        presenter.removePlate(position);
    }

    @Override
    public void onPlateChanged(int position, String value) {
        presenter.changePlate(position, value);
    }

    @Override
    public void onAddPressed() {
        presenter.addPlate();
    }
}
