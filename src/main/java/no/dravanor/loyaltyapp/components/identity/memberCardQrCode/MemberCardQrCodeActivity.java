/*
 * Builds a MemberCardComponent for this activity, injects its fields, and gives the injected
 * presenter to the MvpActivity base through createPresenter. The presenter answers with showQrCode
 * or showNoCard. onCreate sets no content, so the screen's layout only appears once one of those
 * callbacks runs. The options menu is created and handled through AppSettings.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppSettings;
import app.mvp.MvpActivity;
import app.ui.util.navigation.NavigationDelegate;

import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.helper.MemberCardHelper;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerMemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.injection.MemberCardComponent;

/** The member card as a QR code to scan at the till, with the number under it. */
public class MemberCardQrCodeActivity extends MvpActivity<MemberCardQrCodePresenter.View, MemberCardQrCodePresenter>
        implements MemberCardQrCodePresenter.View {

    /**
     * These fields are package-private so the members injector in this package can assign them;
     * all are null until onCreate injects.
     */
    NavigationDelegate navigationDelegate;
    MemberCardHelper memberCardHelper;
    MemberCardQrCodePresenter memberCardQrCodePresenter;
    Config config;
    AppSettings appSettings;

    @Override
    public MemberCardQrCodePresenter createPresenter() {
        // Returns the field as injected rather than building a new presenter.
        return memberCardQrCodePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MemberCardComponent component = DaggerMemberCardComponent.builder()
                .createMemberCardModule(new ActivityModule(this))
                .createDependencies(IdentityComponentHolder.getComponent(getApplication()))
                .build();
        // Injection comes before super.onCreate, so the presenter field is already set when the
        // base class's onCreate runs.
        component.injectMemberCardQrCode(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        appSettings.createOptionsMenu(menu, getMenuInflater());
        // Returning true makes Android show the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // AppSettings is asked first; the platform handling runs only when it returns false.
        return appSettings.handleOptionsItem(item, this) || super.onOptionsItemSelected(item);
    }

    @Override
    public void showQrCode(String value) {
        // The layout is set again on each callback before its views are looked up, so findViewById
        // finds them.
        navigationDelegate.setContentLayout(R.layout.member_card_qr_code_activity);
        // The QR bitmap and the text below it show the same value, already passed through the
        // parser.
        this.<ImageView>findViewById(R.id.member_card_qr_code).setImageBitmap(memberCardHelper.createQrCode(value));
        this.<TextView>findViewById(R.id.member_card_number).setText(value);
    }

    @Override
    public void showNoCard() {
        navigationDelegate.setContentLayout(R.layout.member_card_qr_code_activity);
        // No bitmap is set here, so the image view shows only what the layout gives it.
        this.<TextView>findViewById(R.id.member_card_number).setText(R.string.member_card_no_card);
    }
}
