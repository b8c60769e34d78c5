/*
 * Dagger factory that builds a new DbHelper on every get call from the provided Context, then runs
 * member injection on it before returning it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DbHelperFactory implements Factory<DbHelper> {
    private final MembersInjector<DbHelper> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;

    public DbHelperFactory(MembersInjector<DbHelper> membersInjector, javax.inject.Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DbHelper get() {
        MembersInjector<DbHelper> injector = this.membersInjector;
        DbHelper helper = new DbHelper(this.contextProvider.get());
        // Injection runs only after construction, so injected members are not yet set while the
        // SQLiteOpenHelper constructor runs.
        MembersInjectors.injectMembers(injector, helper);
        return helper;
    }

    /**
     * Static entry point for obtaining the factory; each call wraps the given injector and
     * provider in a new instance.
     */
    public static Factory<DbHelper> create(MembersInjector<DbHelper> membersInjector, javax.inject.Provider<Context> contextProvider) {
        return new DbHelperFactory(membersInjector, contextProvider);
    }
}
