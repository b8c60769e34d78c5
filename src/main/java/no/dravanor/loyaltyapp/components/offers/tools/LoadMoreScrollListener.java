/*
 * Scroll listener that calls a load-more callback when the user nears the end of a grid list. The
 * owner must arm it with expectLoadMore before each load. onScrolled then fires the callback once
 * and disarms itself until it is armed again, so repeated scroll events do not request duplicate
 * loads. Only GridLayoutManager and StaggeredGridLayoutManager are accepted; any other layout
 * manager throws.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final Function0<Unit> onLoadMore;
    /**
     * True from expectLoadMore until the threshold is reached. It starts false, so nothing fires
     * until the owner arms it.
     */
    private boolean awaitingLoad;

    public LoadMoreScrollListener(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.onLoadMore = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A RecyclerView without a layout manager makes this throw.
        Intrinsics.checkNotNull(layoutManager);

        Intrinsics.checkNotNullExpressionValue(layoutManager, "recyclerView.layoutManager!!");

        int totalItems = layoutManager.getItemCount();
        // With 20 items, the check passes once position 18 or later is fully visible. With an
        // empty list the limit is -2, so even -1 (no visible item) passes.
        int lastVisibleItem = findLastVisiblePosition(layoutManager);
        // Fire once when the end of the list is within two items.
        if (awaitingLoad && lastVisibleItem >= totalItems - 2) {
            // The flag is cleared before posting, so further scroll events that arrive before the
            // callback runs do not queue it again.
            awaitingLoad = false;
            // post defers the callback until after the current scroll pass, so the callback can
            // change the adapter outside RecyclerView's scroll callback.
            recyclerView.post(() -> invokeCallback(this));
        }
    }

    public final void expectLoadMore() {
        awaitingLoad = true;
    }

    private static void invokeCallback(LoadMoreScrollListener listener) {
        Intrinsics.checkNotNullParameter(listener, "this$0");

        listener.onLoadMore.invoke();
    }

    private final int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one entry per span. The last span's entry is
            // used rather than the largest one, and 0 is used if the array is empty.
            int[] lastVisibleItem = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null);
            Intrinsics.checkNotNullExpressionValue(lastVisibleItem, "layoutManager.findLastCo…       null\n            )");
            Integer lastPosition = ArraysKt.lastOrNull(lastVisibleItem);
            return lastPosition == null ? 0 : lastPosition.intValue();
        }
        throw new IllegalStateException("Given layout manager is not supported");
    }
}
