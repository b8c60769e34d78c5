/*
 * Screen that takes a file URL, a type label and a title from its intent. It builds its Dagger
 * component from the application's articles component and asks the ArticlePresenter to download
 * the file. As the presenter's view, it switches between a progress indicator and a message. When
 * the file arrives, it wraps it in a FileProvider content URI and hands it, with read permission,
 * to an app that can view it, then closes. Destroying the screen detaches the presenter so that
 * late results are dropped.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.articles.ArticleLayouts;
import no.dravanor.loyaltyapp.components.articles.ArticleViewIds;
import no.dravanor.loyaltyapp.components.articles.StringResources;
import no.dravanor.loyaltyapp.components.articles.injection.DaggerFilePreviewComponent;
import no.dravanor.loyaltyapp.components.articles.injection.FilePreviewComponent;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticlesComponentProvider;

/**
 * Downloads an article's file into the cache (cacheDir/articles) and hands it to the app that views
 * its type; the screen shows the download's progress or what went wrong.
 */
public class FilePreviewActivity extends AppCompatActivity implements ArticlePresenter.View {

    /**
     * Intent extra keys: createIntent writes them, and onCreate and showFile read them back.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FILE_TYPE = "file_type";
    private static final String EXTRA_TITLE = "title";

    ErrorMessageResolver errorMessageResolver;

    private ArticlePresenter presenter;
    private View progressView;
    private TextView messageView;

    public static Intent createIntent(Context context, String url, String fileType, String title) {
        return new Intent(context, FilePreviewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FILE_TYPE, fileType)
                .putExtra(EXTRA_TITLE, title);
    }

    /** The authority of the FileProvider declared for the downloaded files. */
    public static String fileAuthority(Context context) {
        // getUriForFile in showFile needs this to match the authority of the declared
        // FileProvider. For a package named a.b it yields a.b.articles.files.
        return context.getPackageName() + ".articles.files";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject fills errorMessageResolver, which showError reads. The same component also
        // supplies the presenter below.
        FilePreviewComponent component = DaggerFilePreviewComponent.newBuilder()
                .setArticlesModule(ArticlesComponentProvider.getComponent(getApplication()))
                .build();
        component.inject(this);
        setContentView(ArticleLayouts.activityFilePreview);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        progressView = findViewById(ArticleViewIds.progress);
        messageView = findViewById(ArticleViewIds.message);

        presenter = component.getArticlePresenter();
        presenter.attachView(this);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The download's file name comes from the URL through ArticleHelper.getFileName, the same
        // call ArticleNavigator uses for the title. When the screen is opened from there, the name
        // and the title match.
        presenter.loadFile(url, new ArticleHelper().getFileName(url));
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy cancels the download, so no callback touches the views
        // of a finished screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void showFile(ArticleFile file) {
        Uri uri = FileProvider.getUriForFile(this, fileAuthority(this), file.getFile());
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, file.getMimeType() != null ? file.getMimeType() : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(view);
            // The screen finishes only after a viewer has started. Without a viewer it stays open
            // and shows a message naming the file type from the intent.
            finish();
        } catch (ActivityNotFoundException e) {
            showMessage(getString(StringResources.noFileViewer, getIntent().getStringExtra(EXTRA_FILE_TYPE)));
        }
    }

    @Override
    public void showError(Throwable error) {
        // The resolver turns the download's Throwable into the text shown in the message view.
        showMessage(errorMessageResolver.describeError(error));
    }

    private void showMessage(String message) {
        progressView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
