/*
 * Builds its children in code: a use button, a timer text and a progress bar, stacked vertically
 * and centred. The current ViewState decides which of the button and the timer text shows, and
 * whether the button can be enabled. startTimer moves the view to IN_USE and counts down once per
 * second, then calls back. The one running CountDownTimer is cancelled whenever the state leaves
 * IN_USE, a new timer starts, or the view is detached.
 */
package no.dravanor.loyaltyapp.components.offers.tools.customViews;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenronix.loyaltyapp.app.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The offer details' use button and activation state: usable (the button), in use (the time the
 * activation still runs), not usable (the button disabled); a progress bar while a request runs.
 */
public final class OfferDetailsProgressView extends LinearLayout {

    public enum ViewState {
        USABLE,
        IN_USE,
        NOT_USABLE
    }

    private final Button useButton;
    private final TextView timerText;
    private final ProgressBar progressBar;
    /**
     * Starts as USABLE. Every call that enables the button also checks this state, so only USABLE
     * can leave the button enabled.
     */
    private ViewState viewState = ViewState.USABLE;
    /**
     * startTimer takes its own length. This value is only stored here for getTimerDurationMs.
     */
    private long timerDurationMs;
    private CountDownTimer timer;

    public OfferDetailsProgressView(Context context) {
        this(context, null);
    }

    public OfferDetailsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        useButton = new Button(context);
        useButton.setId(R.id.offers_progress_use);
        useButton.setText(R.string.offers_use);
        addView(useButton);
        timerText = new TextView(context);
        timerText.setId(R.id.offers_progress_timer);
        timerText.setVisibility(GONE);
        addView(timerText);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar);
    }

    public void setButtonText(String text) {
        useButton.setText(text);
    }

    public void setTimerDuration(int duration, TimeUnit unit) {
        timerDurationMs = unit.toMillis(duration);
    }

    public long getTimerDurationMs() {
        return timerDurationMs;
    }

    public void setClickListener(Function0<Unit> onClick) {
        useButton.setOnClickListener(v -> onClick.invoke());
    }

    public void setLoadingInProgress(boolean loading) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // When loading ends, the button is enabled again only if the state is still USABLE, so an
        // IN_USE or NOT_USABLE button stays disabled.
        useButton.setEnabled(!loading && viewState == ViewState.USABLE);
    }

    /** Enables or disables the use button while the offer is usable. */
    public void setUseEnabled(boolean enabled) {
        useButton.setEnabled(enabled && viewState == ViewState.USABLE);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        // Leaving IN_USE drops the countdown, so its onFinish can't call back after the state has
        // changed.
        if (state != ViewState.IN_USE && timer != null) {
            timer.cancel();
            timer = null;
        }
        useButton.setVisibility(state == ViewState.IN_USE ? GONE : VISIBLE);
        useButton.setEnabled(state == ViewState.USABLE);
        timerText.setVisibility(state == ViewState.IN_USE ? VISIBLE : GONE);
        // With no timer running, the text shows a fixed "active" label. After a timer starts, the
        // first tick replaces it.
        if (state == ViewState.IN_USE && timer == null) {
            timerText.setText(R.string.offers_active);
        }
    }

    /** Shows the offer as in use for {@code millis}, then calls {@code onFinished}; without a time left it stays in use. */
    public void startTimer(long millis, Function0<Unit> onFinished) {
        // Cancelled here because setViewState(IN_USE) keeps an existing timer. Clearing it also
        // lets the "active" label show until the first tick.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setViewState(ViewState.IN_USE);
        if (millis <= 0) {
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // For example, 125000 ms left gives 125 s, shown as "2:05".
                long seconds = left / 1000;
                timerText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Cleared before the callback, so onFinished may safely call setViewState or
                // startTimer.
                timer = null;
                onFinished.invoke();
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks that would otherwise keep writing to the detached view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
