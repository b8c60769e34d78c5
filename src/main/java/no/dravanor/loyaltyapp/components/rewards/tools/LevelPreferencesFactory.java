package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class LevelPreferencesFactory implements g.b.b<LevelPreferences> {
    private final g.a<LevelPreferences> membersInjector;

    private final i.a.a<Context> contextProvider;

    public LevelPreferencesFactory(g.a<LevelPreferences> membersInjector, i.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static g.b.b<LevelPreferences> create(g.a<LevelPreferences> membersInjector, i.a.a<Context> contextProvider) {
        return new LevelPreferencesFactory(membersInjector, contextProvider);
    }

    @Override
    public LevelPreferences get() {
        LevelPreferences levelPreferences = new LevelPreferences(contextProvider.get());
        g.b.c_2.a(membersInjector, levelPreferences);
        return levelPreferences;
    }
}
