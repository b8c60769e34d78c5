/*
 * Per-activity module that only rejects a null activity and keeps no reference to it.
 */
package l.a.a.a.universallinks.di.module;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {
    public ActivityModule(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
