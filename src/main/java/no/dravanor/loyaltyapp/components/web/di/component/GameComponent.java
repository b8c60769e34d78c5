/*
 * Declares the two injection entry points, one for the game choose screen and one for the game
 * screen.
 */
package no.dravanor.loyaltyapp.components.web.di.component;

import no.dravanor.loyaltyapp.components.web.game.view.GameActivity;
import no.dravanor.loyaltyapp.components.web.game.view.GameChooseActivity;

public interface GameComponent {
    void injectChooseActivity(GameChooseActivity gameChooseActivity);

    void injectGameActivity(GameActivity gameActivity);
}
