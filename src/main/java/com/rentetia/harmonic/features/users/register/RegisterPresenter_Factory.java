/*
 * Supplies RegisterPresenter objects for dependency injection. get() builds a presenter around a
 * DataManager from the provider and then runs the members injector on it. It returns the instance
 * once its fields are filled.
 */
package com.rentetia.harmonic.features.users.register;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Nothing is cached here, so each get() builds a new presenter and fetches a DataManager
    // again. Member injection runs after construction, so injected fields are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(registerPresenterMembersInjector, new RegisterPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point, identical in effect to calling the constructor.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, mDataManagerProvider);
  }
}
