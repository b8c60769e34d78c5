/*
 * Adapts the expandable layout's listener to two Kotlin no-argument callbacks: one runs when an
 * expand or collapse animation starts and the other when it ends, while the open, close and
 * pre-open or pre-close events are ignored.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandCallbacks implements ExpandableLayoutListener {
	private final Function0<Unit> onStartCallback;
	private final Function0<Unit> onEndCallback;

	/**
	 * Both callbacks are required, so a null one fails here at construction instead of later
	 * during an animation.
	 */
	public ExpandCallbacks(final Function0<Unit> onStart, final Function0<Unit> onEnd) {
		Intrinsics.checkNotNullParameter(onStart, "onStart");
		Intrinsics.checkNotNullParameter(onEnd, "onEnd");

		this.onStartCallback = onStart;
		this.onEndCallback = onEnd;
	}

	@Override
	public void onAnimationEnd() {
		onEndCallback.invoke();
	}

	@Override
	public void onPreOpen() {}

	@Override
	public void onPreClose() {}

	@Override
	public void onOpened() {}

	@Override
	public void onAnimationStart() {
		onStartCallback.invoke();
	}

	@Override
	public void onClosed() {}
}
