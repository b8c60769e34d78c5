package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.content.Context;

import g.a;
import g.b.b;
import g.b.c_2;

public final class DbHelperFactory implements b<DbHelper> {
    private final a<DbHelper> membersInjector;
    private final i.a.a<Context> contextProvider;

    public DbHelperFactory(a<DbHelper> membersInjector, i.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DbHelper get() {
        a<DbHelper> injector = this.membersInjector;
        DbHelper helper = new DbHelper(this.contextProvider.get());
        c_2.a(injector, helper);
        return helper;
    }

    public static b<DbHelper> create(a<DbHelper> membersInjector, i.a.a<Context> contextProvider) {
        return new DbHelperFactory(membersInjector, contextProvider);
    }
}
