/*
 * Keeps the web screens' three layout ids in one place: the general web screen, the game list and
 * the single game page.
 */
package no.dravanor.loyaltyapp.components.web;

import com.zenronix.loyaltyapp.app.R;

/** Layouts of the web screens. */
public final class WebLayouts {
    public static final int webActivityLayout = R.layout.web_activity;
    public static final int gameChooseLayout = R.layout.web_game_choose_activity;
    public static final int gameLayout = R.layout.web_game_activity;

    private WebLayouts() {
    }
}
