/*
 * Runs a FileDownloader download on the RxJava io scheduler and delivers the result to the
 * attached view on the Android main thread. The view field is the only link to the screen.
 * detachView clears that field and cancels the current download, so any callback that still
 * arrives finds null and does nothing.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlePresenterImpl implements ArticlePresenter {

    private final FileDownloader downloader;
    private View view;
    /**
     * Set by loadFile so that detachView can cancel the download.
     */
    private Subscription subscription;

    public ArticlePresenterImpl(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the download's result from reaching an activity that is being
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadFile(String url, String fileName) {
        // Progress is shown before subscribing, so a view attached before loadFile sees it at
        // once.
        if (view != null) {
            view.showProgress();
        }
        subscription = downloader.downloadFile(url, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (view != null) {
                        view.showFile(file);
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(error);
                    }
                });
    }
}
