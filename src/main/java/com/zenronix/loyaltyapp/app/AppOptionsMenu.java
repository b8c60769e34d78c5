/*
 * Fills the account item of the shared options menu and opens the matching screen when it is
 * chosen. Member or guest is decided by whether the session controller has a session.
 */
package com.zenronix.loyaltyapp.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

/** The right side of every screen's options menu: the member's profile, or "log in" for a guest. */
public final class AppOptionsMenu implements AppSettings {
    private final Context context;
    private final SessionController sessionProvider;

    public AppOptionsMenu(Context context, SessionController sessionProvider) {
        this.context = context;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public boolean inflateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.shell_options, menu);
        // Checked when the menu is inflated, so the title stays as set until the menu is inflated
        // again.
        boolean member = sessionProvider.getSession() != null;
        menu.findItem(R.id.shell_menu_account)
                .setTitle(context.getString(member ? R.string.shell_nav_profile : R.string.shell_nav_login));
        // Returning true tells the activity to show the menu.
        return true;
    }

    @Override
    public boolean handleMenuItem(MenuItem item, Activity activity) {
        if (item.getItemId() != R.id.shell_menu_account) {
            // Any other item is left for the caller to handle.
            return false;
        }
        // Checked again at click time, so the screen opened matches the session now, even if the
        // title shown is stale.
        boolean member = sessionProvider.getSession() != null;
        activity.startActivity(new Intent(activity, member ? ProfileActivity.class : LoginActivity.class));
        return true;
    }
}
