/*
 * Creates a MainPresenter for Dagger in two steps. First the constructor receives a DataManager
 * taken from its provider, and then the members injector fills any injectable fields on the new
 * object. Each get call repeats both steps and yields a new presenter.
 */
package com.rentetia.harmonic.features.main;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction has to come first, because member injection needs an existing instance to work
    // on.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(mDataManagerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, mDataManagerProvider);
  }
}
