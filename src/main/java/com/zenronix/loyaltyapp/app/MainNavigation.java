/*
 * Gives each activity its own Drawer. The Drawer wraps the screen's layout in the shell layout,
 * lists the NavigationList entries for a member or a guest in a ListView, and starts an entry's
 * activity when it is tapped. It keeps the shown entries in the same order as the adapter's rows,
 * so a tapped position maps back to its entry. setContentLayout must run first, because it creates
 * the drawer and the menu. Without it, fillMenu does nothing, the home button is not enabled, and
 * opening the drawer from the toolbar is not handled.
 */
package com.zenronix.loyaltyapp.app;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.ui.util.navigation.MainNavigationDelegateFactory;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationPrefs;

/**
 * The app's main navigation: every screen's layout is put beside a drawer listing the sections of the
 * {@link NavigationList}; choosing one opens its screen. The toolbar's home button opens the drawer.
 */
public final class MainNavigation implements MainNavigationDelegateFactory {
    private final Provider<NavigationList> navigationList;
    private final MemberStates memberStates;

    public MainNavigation(Provider<NavigationList> navigationList, MemberStates memberStates) {
        this.navigationList = navigationList;
        this.memberStates = memberStates;
    }

    @Override
    public NavigationDelegate getDelegate(AppCompatActivity activity) {
        // navigationList.get() is called once per activity.
        return new Drawer(activity, navigationList.get(), memberStates);
    }

    static final class Drawer implements NavigationDelegate {
        private final AppCompatActivity activity;
        private final NavigationList navigationList;
        private final MemberStates memberStates;
        /**
         * Entries in adapter row order; fillMenu rebuilds this list together with the adapter.
         */
        private final List<NavigationList.Entry> shown = new ArrayList<>();
        private DrawerLayout drawer;
        private ListView menu;

        Drawer(AppCompatActivity activity, NavigationList navigationList, MemberStates memberStates) {
            this.activity = activity;
            this.navigationList = navigationList;
            this.memberStates = memberStates;
        }

        @Override
        public void setContentLayout(int layoutResId) {
            activity.setContentView(R.layout.shell_navigation);
            drawer = activity.findViewById(R.id.shell_drawer);
            ViewGroup content = activity.findViewById(R.id.shell_content);
            LayoutInflater.from(activity).inflate(layoutResId, content, true);
            activity.onContentChanged(); // the screen looks up its views once they are in, as after its own setContentView
            menu = activity.findViewById(R.id.shell_menu);
            // Single choice lets setItemChecked in fillMenu mark one row as the current section.
            menu.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Reads shown at click time, which matches the adapter because both are refilled
            // together.
            menu.setOnItemClickListener((parent, view, position, id) -> open(shown.get(position)));
            // new messages may have come in since the screen resumed
            drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    fillMenu();
                }
            });
            fillMenu();
        }

        @Override
        public void setupToolbar(int toolbarId) {
            View toolbar = activity.findViewById(toolbarId);
            // a screen whose theme gives it an action bar keeps it
            if (toolbar instanceof Toolbar && activity.getSupportActionBar() == null) {
                activity.setSupportActionBar((Toolbar) toolbar);
            }
            // Without the drawer, home stays off, since onOptionsItemSelected would not handle it.
            if (activity.getSupportActionBar() != null && drawer != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        @Override
        public void setSelectedItem(int navigationItemId) {
            navigationList.select(navigationItemId);
            // Refilled so the new selection is checked.
            fillMenu();
        }

        @Override
        public void onResume() {
            // the member may have logged in or out since the menu was filled
            fillMenu();
            // Called after the menu refresh, on each resume.
            memberStates.onMainScreen(activity);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handles only the home button, and only once the drawer exists; other items return
            // false for the screen or options menu to handle.
            if (item.getItemId() == android.R.id.home && drawer != null) {
                drawer.openDrawer(GravityCompat.START);
                return true;
            }
            return false;
        }

        private void fillMenu() {
            // Calls made before setContentLayout are ignored.
            if (menu == null) {
                return;
            }
            shown.clear();
            shown.addAll(navigationList.getEntries());
            List<String> titles = new ArrayList<>();
            for (NavigationList.Entry entry : shown) {
                // Messages is marked while the notification centre has new messages (it clears them when opened)
                boolean marked = entry.id == R.id.shell_nav_notifications
                        && NotificationPrefs.INSTANCE.hasNewNotifications(activity);
                // The shell_nav_new string takes the entry's title as its format argument.
                titles.add(marked ? activity.getString(R.string.shell_nav_new, activity.getString(entry.title))
                        : activity.getString(entry.title));
            }
            menu.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, titles));
            for (int i = 0; i < shown.size(); i++) {
                // If the selected section is not among the shown entries, such as a member-only
                // one after log-out, no row is checked.
                if (shown.get(i).id == navigationList.getSelectedId()) {
                    menu.setItemChecked(i, true);
                }
            }
        }

        private void open(NavigationList.Entry entry) {
            drawer.closeDrawer(GravityCompat.START);
            // Tapping the current screen's own section only closes the drawer; the selection and
            // back stack stay as they are.
            if (entry.screen.isInstance(activity)) {
                return;
            }
            // The selection is stored in the NavigationList before the new activity starts; the
            // current activity stays in the back stack.
            navigationList.select(entry.id);
            activity.startActivity(new Intent(activity, entry.screen));
        }
    }
}
