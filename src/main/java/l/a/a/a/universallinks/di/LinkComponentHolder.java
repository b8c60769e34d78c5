/*
 * Keeps one link-handling dependency graph per process. The first getComponent call builds it from
 * the given Application through an AppModule and stores it in a static field; every later call
 * returns that stored graph.
 */
package l.a.a.a.universallinks.di;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import l.a.a.a.universallinks.di.handler.LinkHandlerComponent;
import l.a.a.a.universallinks.di.handler.LinkHandlerSubcomponentFactory;
import l.a.a.a.universallinks.di.module.AppModule;

public final class LinkComponentHolder {
    private static LinkHandlerSubcomponentFactory component;

    public static final LinkComponentHolder instance = new LinkComponentHolder();

    private LinkComponentHolder() {
    }

    /**
     * Once the graph exists, later calls ignore their application argument. The Application passed
     * first therefore decides which Config every link-handling injection sees.
     */
    public final LinkHandlerSubcomponentFactory getComponent(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        LinkHandlerSubcomponentFactory result = component;
        if (result == null) {
            result = createComponent(application);
            component = result;
        }
        return result;
    }

    private final LinkHandlerSubcomponentFactory createComponent(Application application) {
        LinkHandlerSubcomponentFactory component = LinkHandlerComponent.builder()
            .appModule(new AppModule(application))
            .build();
        Intrinsics.checkNotNullExpressionValue(component, "builder()\n            .a…on))\n            .build()");
        return component;
    }
}
