package com.zenronix.loyaltyapp.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.web.game.view.GameChooseActivity;
import no.zenronix.loyaltyapp.components.parking.ParkingActivity;

/**
 * The app's main menu: the sections the navigation drawer lists (members see their own sections, guests the
 * public ones and "log in") and the section the member is in. Reset to the guest's start on log-out.
 */
public final class NavigationList {

    /** One section of the menu: its item id, title, the screen it opens, and whether only members see it. */
    public static final class Entry {
        public final int id;
        public final int title;
        public final Class<? extends Activity> screen;
        final Boolean forMembers;

        Entry(int id, int title, Class<? extends Activity> screen, Boolean forMembers) {
            this.id = id;
            this.title = title;
            this.screen = screen;
            this.forMembers = forMembers;
        }
    }

    private final SessionController sessionProvider;
    private final List<Entry> entries = new ArrayList<>();
    private int selectedId;

    public NavigationList(SessionController sessionProvider) {
        this.sessionProvider = sessionProvider;
        // null: everyone; TRUE: members only; FALSE: guests only
        entries.add(new Entry(R.id.shell_nav_home, R.string.shell_nav_home, HomeWebActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_shops, R.string.shell_nav_shops, ShopsWebActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_news, R.string.shell_nav_news, NewsWebActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_opening_hours, R.string.shell_nav_opening_hours, OpeningHoursWebActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_website, R.string.shell_nav_website, WebsiteActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_offers, R.string.shell_nav_offers, OffersActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_articles, R.string.shell_nav_articles, ArticleCategoriesActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_games, R.string.shell_nav_games, GameChooseActivity.class, null));
        entries.add(new Entry(R.id.shell_nav_rewards, R.string.shell_nav_rewards, RewardsActivity.class, Boolean.TRUE));
        entries.add(new Entry(R.id.shell_nav_notifications, R.string.shell_nav_notifications, NotificationCenterActivity.class,
                Boolean.TRUE));
        entries.add(new Entry(R.id.shell_nav_member_card, R.string.shell_nav_member_card, MemberCardActivity.class, Boolean.TRUE));
        entries.add(new Entry(R.id.shell_nav_parking, R.string.shell_nav_parking, ParkingActivity.class, Boolean.TRUE));
        entries.add(new Entry(ViewIds.navigation_profile, R.string.shell_nav_profile, ProfileActivity.class, Boolean.TRUE));
        entries.add(new Entry(R.id.shell_nav_login, R.string.shell_nav_login, LoginActivity.class, Boolean.FALSE));
        reset();
    }

    /** The sections shown now: a member's or a guest's. */
    public List<Entry> getEntries() {
        boolean member = sessionProvider.getSession() != null;
        List<Entry> shown = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.forMembers == null || entry.forMembers == member) {
                shown.add(entry);
            }
        }
        return Collections.unmodifiableList(shown);
    }

    /** The section with this item id, or null. */
    public Entry find(int id) {
        for (Entry entry : entries) {
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void select(int id) {
        selectedId = id;
    }

    /** Back to the start: the first section selected (after log-out). */
    public void reset() {
        selectedId = entries.get(0).id;
    }
}
