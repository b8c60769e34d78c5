/*
 * Contract for loading one file: a view attaches, calls loadFile, then receives showProgress
 * followed by showFile or showError.
 */
package no.dravanor.loyaltyapp.components.articles.article;

/** Downloads an article's file for {@link FilePreviewActivity}. */
public interface ArticlePresenter {

    void attachView(View view);

    void detachView();

    void loadFile(String url, String fileName);

    interface View {

        void showProgress();

        void showFile(ArticleFile file);

        void showError(Throwable error);
    }
}
