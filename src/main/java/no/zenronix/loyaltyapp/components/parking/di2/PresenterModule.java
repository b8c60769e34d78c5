package no.zenronix.loyaltyapp.components.parking.di2;

import androidx.appcompat.app.AppCompatActivity;

import app.mvp.base.Presenter;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public class PresenterModule {

    Presenter providePresenter(AppCompatActivity activity, LoyaltyConfig config) {
        return config.getPresenterFactory().create(activity);
    }
}
