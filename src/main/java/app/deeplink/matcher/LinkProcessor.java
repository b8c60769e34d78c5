/*
 * Defines the contract that turns an incoming link URI into an activity class plus optional data,
 * delivered asynchronously through an RxJava Single, along with a check of whether a URI is
 * handled. The nested Result carries that outcome and can turn it into a launch intent, or into
 * nothing when no activity was resolved.
 */
package app.deeplink.matcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Processes universal links into the activity and data to open.
 */
public interface LinkProcessor {

    /**
     * Resolves the destination for the given URI.
     */
    Single<LinkProcessor.Result> process(Uri uri);

    /**
     * Represents an activity class and an optional URI to open in that activity.
     */
    final class Result {
        private final Class<? extends Activity> activity;
        private final Uri data;

        public Result (Class<? extends Activity> activity, Uri data) {
            this.activity = activity;
            this.data = data;
        }

        /**
         * Bit 1 nulls the activity and bit 2 nulls the data, whatever was passed. The no-argument
         * constructor passes 3 to produce an empty Result with both null.
         */
        public Result(Class activityClass, Uri uri, int flags, DefaultConstructorMarker marker) {
            this((flags & 1) != 0 ? null : activityClass, (flags & 2) != 0 ? null : uri);
        }

        public Result() {
            this(null, null, 3, null);
        }

        public final Uri getData() {
            return data;
        }

        public final Intent createIntent(Context context) {
            Intent intent;
            Intrinsics.checkNotNullParameter(context, "context");

            // A Result without an activity yields a null intent, so callers must check before
            // starting it.
            if(activity == null) {
                intent = null;
            } else {
                Intent activityIntent = new Intent(context, activity);
                // SINGLE_TOP reuses the target if it is already on top of the stack.
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
                // copy.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                // Data is attached only when present, leaving the intent's data unset otherwise.
                if(getData() != null) {
                    activityIntent.setData(getData());
                }

                intent = activityIntent;
            }

            return intent;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LinkProcessor.Result)) return false;

            LinkProcessor.Result otherResult = (LinkProcessor.Result) other;
            if (!Intrinsics.areEqual(this.activity, otherResult.activity)) return false;

            if (!Intrinsics.areEqual(this.data, otherResult.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = (this.activity == null ? 0 : this.activity.hashCode());
            result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Result(");
            sb.append("activity=").append(this.activity).append(", ");
            sb.append("data=").append(this.data);
            sb.append(')');
            return sb.toString();
        }

    }

    boolean canHandle(Uri data);
}
