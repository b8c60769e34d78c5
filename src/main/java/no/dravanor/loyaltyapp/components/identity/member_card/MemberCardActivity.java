/*
 * Builds a MemberCardComponent in onCreate and keeps it, so createPresenter asks the component for
 * a MemberCardPresenter instead of reading an injected field; the component decides which
 * implementation that is. The presenter calls showCard or showNoCard, and each sets the member
 * card layout as content before filling it in. Only showCard makes the card tappable, and a tap
 * goes to MemberCardHelper.openQrCode.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

/** The member card: the member's card number and name; tapping the card opens its QR code. */
public class MemberCardActivity extends MvpActivity<MemberCardPresenter.View, MemberCardPresenter>
        implements MemberCardPresenter.View {

    /**
     * These fields are package-private so the members injector in this package can assign them;
     * they are null until onCreate injects.
     */
    NavigationDelegate navigationDelegate;
    MemberCardHelper memberCardHelper;
    AppSettings appSettings;
    Config config;

    /**
     * Set in onCreate before super.onCreate, which createPresenter relies on; before that it is
     * null.
     */
    private MemberCardComponent component;

    @Override
    public MemberCardPresenter createPresenter() {
        return component.getMemberCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = DaggerMemberCardComponent.builder()
                .createMemberCardModule(new ActivityModule(this))
                .createDependencies(IdentityComponentHolder.getComponent(getApplication()))
                .build();
        // Fields are injected before super.onCreate, so they are ready for anything the base
        // class's onCreate calls.
        component.injectMemberCard(this);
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return appSettings.handleOptionsItem(item, this) || super.onOptionsItemSelected(item);
    }

    @Override
    public void showCard(String cardNumber, String name) {
        // Each callback sets the layout before looking up its views, so the lookups below find
        // them.
        navigationDelegate.setContentLayout(R.layout.member_card_activity);
        this.<TextView>findViewById(R.id.member_card_number).setText(cardNumber);
        this.<TextView>findViewById(R.id.member_card_name).setText(name);
        // The click listener is set only here; showNoCard sets none.
        findViewById(R.id.member_card).setOnClickListener(v -> memberCardHelper.openQrCode());
    }

    @Override
    public void showNoCard() {
        navigationDelegate.setContentLayout(R.layout.member_card_activity);
        // Only the number field changes; the name field keeps what the layout gives it.
        this.<TextView>findViewById(R.id.member_card_number).setText(R.string.member_card_no_card);
    }
}
