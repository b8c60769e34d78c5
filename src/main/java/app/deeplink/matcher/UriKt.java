/*
 * Collects a URI's query string into a new map from each parameter name to a fresh, mutable list
 * of all its values, so ?t=a&t=b gives {t=[a, b]}. A URI without a query yields an empty map.
 */
package app.deeplink.matcher;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UriKt {
    public static final Map<String, List<String>> toQueryParameterMap(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Map map = (Map)(new HashMap());

        Iterable names = (Iterable)uri.getQueryParameterNames();
        Iterator iterator = names.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String param = (String)element;
            Intrinsics.checkNotNullExpressionValue(param, "param");
            map.put(param, new ArrayList((Collection)uri.getQueryParameters(param)));
        }

        return map;
    }
}
