/*
 * Creates MenuPresenter objects for Dagger in two stages. get() asks the DataManager provider for
 * a data manager and passes it to the presenter's constructor. It then runs the members injector
 * on the new presenter, so field and method injection happen after construction.
 */
package com.rentetia.harmonic.features.menu;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> menuPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.menuPresenterMembersInjector = menuPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MenuPresenter get() {
    // The data manager is fetched on each call, so its provider decides whether presenters share
    // one.
    return MembersInjectors.injectMembers(
        menuPresenterMembersInjector, new MenuPresenter(mDataManagerProvider.get()));
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MenuPresenter_Factory(menuPresenterMembersInjector, mDataManagerProvider);
  }
}
