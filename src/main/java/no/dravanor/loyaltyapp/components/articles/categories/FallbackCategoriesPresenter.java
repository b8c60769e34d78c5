/*
 * Presenter variant that puts a login prompt in place of the categories when its loginOnEmpty flag
 * is set and no session exists. It changes only the display step, so loading, retries and clicks
 * behave as in the parent.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import app.analytics.Analytics;

import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

/**
 * An articles presenter which, when enabled, shows a login prompt instead of the categories
 * while no session exists.
 */
public final class FallbackCategoriesPresenter extends ArticleCategoriesPresenter {

    /**
     * When false, this presenter behaves exactly like its parent.
     */
    private final boolean loginOnEmpty;

    public FallbackCategoriesPresenter(CategoriesRequest getCategoriesInteractor,
            SessionController sessionProvider,
            CallbackHost refreshTokenDelegate,
            Task postLogoutOperation,
            Analytics analytics,
            boolean loginOnEmpty,
            boolean authenticationRequired) {
        super(getCategoriesInteractor, sessionProvider, refreshTokenDelegate, postLogoutOperation, analytics, authenticationRequired);
        this.loginOnEmpty = loginOnEmpty;
    }

    @Override
    protected void showCategories(List<? extends Category> categories) {
        // The session is checked only when results arrive, so the request has already run before
        // the prompt appears.
        if (loginOnEmpty && getSessionProvider().getSession() == null) {
            ArticleCategoriesView view = getView();
            if (view != null) {
                view.showLoginRequired();
            }
        } else {
            super.showCategories(categories);
        }
    }
}
