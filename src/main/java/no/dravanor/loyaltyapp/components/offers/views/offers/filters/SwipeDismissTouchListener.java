/*
 * Lets one view be dragged sideways and dismissed by a long enough drag or a fast flick.
 * ACTION_DOWN records the start point and opens a velocity tracker. ACTION_MOVE starts a swipe
 * once the finger moves right past the touch slop, then moves and fades the view. ACTION_UP either
 * slides the view off to the right and calls the dismiss callback when that animation ends, or
 * springs it back. Tracking state is reset after an up event only when the view is not dismissed.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
	private final int touchSlop;
	private final long animDuration;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private final View view;
	private final DismissCallback callbacks;
	private float downX;
	private boolean swiping;
	private VelocityTracker velocityTracker;
	private int dragOffset;
	private float translation;
	/**
	 * Starts at 1 as a placeholder; onTouch reads the measured width on each event while the
	 * stored value is below 2.
	 */
	private int viewWidth = 1;

	public interface DismissCallback {
		/**
		 * Called when dismiss animation is completed.
		 *
		 * @param view The view to be dismissed.
		 */
		void onDismiss(final View view);
	}

	public SwipeDismissTouchListener(final View view, final DismissCallback callbacks) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(callbacks, "callbacks");

		final ViewConfiguration vc = ViewConfiguration.get(view.getContext());

		this.touchSlop = vc.getScaledTouchSlop();
		// The platform minimum fling speed is scaled up sixteenfold, so only a fast flick counts
		// as a fling.
		this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
		this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		// Duration in milliseconds of both the dismiss and the spring-back animations.
		this.animDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

		this.view = view;
		this.callbacks = callbacks;
	}

	private void animateTo(final float targetX, final float targetAlpha, final AnimatorListenerAdapter listener) {
		this.view.animate()
				.translationX(targetX)
				.alpha(targetAlpha)
				.setDuration(this.animDuration)
				.setListener(listener);
	}

	/**
	 * Returns the tracker to the platform pool; nulling it makes later MOVE and UP events be
	 * ignored until the next DOWN.
	 */
	private void resetTracking() {
		if (this.velocityTracker != null) {
			this.velocityTracker.recycle();
		}

		this.velocityTracker = null;
		this.translation = 0f;
		this.downX = 0f;
		this.swiping = false;
	}

	private boolean handleTouch(final MotionEvent motionEvent) {
		switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				this.downX = motionEvent.getRawX();
				this.velocityTracker = VelocityTracker.obtain();
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (this.velocityTracker == null) {
					break;
				}

				final float deltaX = motionEvent.getRawX() - this.downX;

				this.velocityTracker.addMovement(motionEvent);
				// Units of 1000 give pixels per second, the same units as the fling limits from
				// ViewConfiguration.
				this.velocityTracker.computeCurrentVelocity(1000);

				final float xVelocity = this.velocityTracker.getXVelocity();
				final float absVelocity = Math.abs(xVelocity);
				final float absDelta = Math.abs(deltaX);

				// Dismiss while swiping when the drag passes half the width (integer division), or
				// when the speed lies within the fling limits and points the same way as the drag.
				// Example: width 400, a drag of 250 is past 200 and dismisses at any speed.
				if ((absDelta > this.viewWidth / 2 && this.swiping) || (this.minFlingVelocity <= absVelocity
						&& absVelocity <= this.maxFlingVelocity
						&& this.swiping
						&& (xVelocity < 0) == (deltaX < 0))) {
					// A dismissed view slides right by its full width and fades out.
					final float endX = this.viewWidth;

					this.animateTo(endX, 0f, new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(final Animator animation) {
							Intrinsics.checkNotNullParameter(animation, "animation");

							callbacks.onDismiss(view);
						}
					});

					return true;
				} else if (this.swiping) {
					// cancel
					animateTo(0f, 1f, null);
				}

				resetTracking();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (this.velocityTracker == null) {
					break;
				}

				this.velocityTracker.addMovement(motionEvent);

				final float deltaX = motionEvent.getRawX() - this.downX;

				if (deltaX >= 0 && Math.abs(deltaX) > this.touchSlop) {
					this.swiping = true;
					// Subtracting the slop from the translation stops the view jumping by the slop
					// distance when the swipe begins.
					this.dragOffset = deltaX > 0 ? this.touchSlop : -this.touchSlop;

					// Stops the parent, such as a scrolling list, from taking over the gesture
					// once a swipe is under way.
					this.view.getParent().requestDisallowInterceptTouchEvent(true);
				}

				if (this.swiping) {
					this.translation = deltaX;
					this.view.setTranslationX(deltaX - this.dragOffset);
					// Alpha falls twice as fast as the drag and is clamped to 0..1. With width
					// 400, a drag of 100 gives 0.5, and 200 or more gives 0.
					this.view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / this.viewWidth)));
					return true;
				}
				break;
			}
		}

		return false;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

		// Shifts the event's local coordinates by the drag distance recorded so far in this
		// gesture.
		motionEvent.offsetLocation(this.translation, 0f);

		if (this.viewWidth < 2) {
			this.viewWidth = this.view.getWidth();
		}

		return handleTouch(motionEvent);
	}
}
