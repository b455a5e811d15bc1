/*
 * Assigns the preferencesHelper field on an already-built TermActivity, taking the value from the
 * stored provider at each injectMembers call. Passing null throws NullPointerException before the
 * provider is asked. The field is written directly, so it cannot be private in TermActivity.
 */
package com.rentetia.harmonic.features.main;

import com.rentetia.harmonic.data.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermActivity_MembersInjector implements MembersInjector<TermActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TermActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TermActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TermActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TermActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
