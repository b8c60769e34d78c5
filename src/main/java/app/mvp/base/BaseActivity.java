package app.mvp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * An activity that is the view of the presenter it provides: attached in onCreate, detached and
 * destroyed in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private Presenter<?> presenter;

    protected abstract Presenter<?> providePresenter();

    public Presenter<?> getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
        ((Presenter) presenter).attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter.destroy();
    }
}
