/*
 * Creates TrendPresenter instances for Dagger: get() pulls a DataManager from its provider, passes
 * it to the constructor, then runs member injection on the result. The constructor dependency is
 * supplied first, so the presenter is never built without a DataManager, and field injection only
 * sees a fully constructed object.
 */
package com.rentetia.harmonic.features.main.details;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendPresenter_Factory implements Factory<TrendPresenter> {
    private final MembersInjector<TrendPresenter> trendPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public TrendPresenter_Factory(
            MembersInjector<TrendPresenter> trendPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.trendPresenterMembersInjector = trendPresenterMembersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public TrendPresenter get() {
        // Each get() builds a new presenter and calls the provider again; whether the DataManager
        // is shared depends on that provider's scope.
        return MembersInjectors.injectMembers(
                trendPresenterMembersInjector, new TrendPresenter(mDataManagerProvider.get()));
    }

    public static Factory<TrendPresenter> create(
            MembersInjector<TrendPresenter> trendPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new TrendPresenter_Factory(trendPresenterMembersInjector, mDataManagerProvider);
    }
}
