/*
 * Injects a TrendPresenter from a provider into an IndicatorActivity's presenter field. It uses
 * the same presenter type as the DetailsActivity injector, but each injector holds its own
 * provider.
 */
package com.rentetia.harmonic.features.main.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndicatorActivity_MembersInjector implements MembersInjector<IndicatorActivity> {
    private final Provider<TrendPresenter> mDetailsPresenterProvider;

    public IndicatorActivity_MembersInjector(
            Provider<TrendPresenter> mDetailsPresenterProvider) {
        this.mDetailsPresenterProvider = mDetailsPresenterProvider;
    }

    public static MembersInjector<IndicatorActivity> create(
            Provider<TrendPresenter> mDetailsPresenterProvider) {
        return new IndicatorActivity_MembersInjector(mDetailsPresenterProvider);
    }

    @Override
    public void injectMembers(IndicatorActivity instance) {
        // A null activity is rejected with a clear message before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mDetailsPresenter = mDetailsPresenterProvider.get();
    }
}
