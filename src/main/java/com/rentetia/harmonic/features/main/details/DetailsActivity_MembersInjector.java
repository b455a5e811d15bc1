/*
 * Fills the presenter field of an already-created DetailsActivity from a Provider of
 * TrendPresenter; the injector only assigns the field and never constructs the activity.
 */
package com.rentetia.harmonic.features.main.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
    private final Provider<TrendPresenter> mDetailsPresenterProvider;

    public DetailsActivity_MembersInjector(
            Provider<TrendPresenter> mDetailsPresenterProvider) {
        this.mDetailsPresenterProvider = mDetailsPresenterProvider;
    }

    public static MembersInjector<DetailsActivity> create(
            Provider<TrendPresenter> mDetailsPresenterProvider) {
        return new DetailsActivity_MembersInjector(mDetailsPresenterProvider);
    }

    @Override
    public void injectMembers(DetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, so whether activities share a presenter
        // depends on how that provider is scoped.
        instance.mDetailsPresenter = mDetailsPresenterProvider.get();
    }
}
