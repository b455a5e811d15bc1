/*
 * Fills the presenter field of a MenuActivity that was built elsewhere. injectMembers() rejects a
 * null activity, then assigns a presenter taken from the stored provider.
 */
package com.rentetia.harmonic.features.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<MenuPresenter> mMenuPresenterProvider;

  public MenuActivity_MembersInjector(Provider<MenuPresenter> mMenuPresenterProvider) {
    this.mMenuPresenterProvider = mMenuPresenterProvider;
  }

  public static MembersInjector<MenuActivity> create(Provider<MenuPresenter> mMenuPresenterProvider) {
    return new MenuActivity_MembersInjector(mMenuPresenterProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's scope decides whether this presenter is shared or new.
    instance.mMenuPresenter = mMenuPresenterProvider.get();
  }
}
