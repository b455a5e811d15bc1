/*
 * Builds LoginPresenter objects for dependency injection. get() takes a DataManager from its
 * provider and passes it to the presenter's constructor. It then runs the members injector on the
 * new presenter and returns that same instance.
 */
package com.rentetia.harmonic.features.users.login;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The factory holds no cached instance, so each get() builds a new presenter and asks the
    // provider for a DataManager again.
    return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, mDataManagerProvider);
  }
}
