/*
 * Assigns an AppProductPresenter to the presenter field of an AppProductActivity that was
 * constructed outside Dagger. create() wraps a presenter provider. Each injectMembers() call
 * checks the activity and then asks that provider for a presenter.
 */
package com.rentetia.harmonic.features.users.appproduct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppProductActivity_MembersInjector implements MembersInjector<AppProductActivity> {
    private final Provider<AppProductPresenter> mAppProductPresenterProvider;

    public AppProductActivity_MembersInjector(Provider<AppProductPresenter> mAppProductPresenterProvider) {
        this.mAppProductPresenterProvider = mAppProductPresenterProvider;
    }

    public static MembersInjector<AppProductActivity> create(Provider<AppProductPresenter> mAppProductPresenterProvider) {
        return new AppProductActivity_MembersInjector(mAppProductPresenterProvider);
    }

    @Override
    public void injectMembers(AppProductActivity instance) {
        // A null target fails here with a clear message before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mAppProductPresenter = mAppProductPresenterProvider.get();
    }
}
