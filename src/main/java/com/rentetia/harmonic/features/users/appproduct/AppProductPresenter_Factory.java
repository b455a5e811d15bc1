/*
 * Produces AppProductPresenter objects for Dagger. Each get() fetches a DataManager from its
 * provider and builds a new presenter around it with the constructor. It then passes the presenter
 * through the members injector, so any injected fields or methods are set before the caller
 * receives it.
 */
package com.rentetia.harmonic.features.users.appproduct;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppProductPresenter_Factory implements Factory<AppProductPresenter> {
    private final MembersInjector<AppProductPresenter> appProductPresenterMembersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public AppProductPresenter_Factory(
            MembersInjector<AppProductPresenter> appProductPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.appProductPresenterMembersInjector = appProductPresenterMembersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public AppProductPresenter get() {
        // The presenter must be constructed first because the members injector works on an
        // existing instance. Nothing is cached, so each call yields a new presenter.
        return MembersInjectors.injectMembers(
                appProductPresenterMembersInjector, new AppProductPresenter(mDataManagerProvider.get()));
    }

    public static Factory<AppProductPresenter> create(
            MembersInjector<AppProductPresenter> appProductPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new AppProductPresenter_Factory(appProductPresenterMembersInjector, mDataManagerProvider);
    }
}
