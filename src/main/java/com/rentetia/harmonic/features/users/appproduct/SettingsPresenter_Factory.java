/*
 * Builds SettingsPresenter objects for Dagger. get() takes a DataManager from the provider and
 * passes it to the presenter constructor. It then runs the members injector on the result, so
 * injection after construction is finished before get() returns. create() simply forwards both
 * dependencies to the constructor.
 */
package com.rentetia.harmonic.features.users.appproduct;

import com.rentetia.harmonic.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // If the DataManager provider throws, no presenter is built and the exception reaches the
    // caller of get().
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector, new SettingsPresenter(mDataManagerProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SettingsPresenter_Factory(settingsPresenterMembersInjector, mDataManagerProvider);
  }
}
