package app.deeplink.matcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Operation run before a universal link is opened.
 */
public interface PreOpenOperation {
    /**
     * Receives a context and a callback that takes no argument and returns nothing.
     */
    void run(Context context, Function0<Unit> function);
}
