/*
 * Stateless function that strips a single trailing slash from a string: "a/" becomes "a", "a//"
 * becomes "a/", and strings without one are returned unchanged. One shared instance is created at
 * class load.
 */
package app.deeplink.matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class SlashSuffixMapper extends Lambda<String> implements  Function1<String, String>{
    public static final SlashSuffixMapper instance;


    @Override
    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return StringsKt.removeSuffix(it, "/");
    }

    SlashSuffixMapper() {
        super(1);
    }

    static {
        instance = new SlashSuffixMapper();
    }
}
