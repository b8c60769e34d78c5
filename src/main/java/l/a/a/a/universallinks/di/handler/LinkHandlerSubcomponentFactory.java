/*
 * Creates the per-activity injector from an ActivityModule.
 */
package l.a.a.a.universallinks.di.handler;

import l.a.a.a.universallinks.di.module.ActivityModule;

public interface LinkHandlerSubcomponentFactory {
    LinkHandlerActivityInjector createSubcomponent(ActivityModule module);
}
