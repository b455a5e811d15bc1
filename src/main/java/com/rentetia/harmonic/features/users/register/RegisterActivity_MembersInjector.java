/*
 * Sets the register screen's presenter field from a provider. It does this whenever injectMembers
 * is called on an activity.
 */
package com.rentetia.harmonic.features.users.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mRegisterPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mRegisterPresenterProvider) {
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> mRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(mRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity fails with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    // The provider is asked on every injection, so whether two activities share a presenter
    // depends on the provider passed in.
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
    }
  }
}
