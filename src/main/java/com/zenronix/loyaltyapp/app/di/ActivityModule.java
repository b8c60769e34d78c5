package com.zenronix.loyaltyapp.app.di;

import androidx.appcompat.app.AppCompatActivity;

/** The screen an activity component is built for (the launcher, the web sections). */
public final class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity provideActivity() {
        return activity;
    }
}
