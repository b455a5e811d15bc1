/*
 * Supplies a SignalApi to Dagger by passing the FirebaseAppConfig to
 * SignalDataModule.INSTANCE.provideSignalApi. get() resolves the config from the held provider on
 * each call and delegates to the static provideSignalApi, which other code can also call with a
 * config it already holds.
 */
package com.rentetia.signals.data.di;

import com.rentetia.core.domain.model.FirebaseAppConfig;
import com.rentetia.signals.data.remote.SignalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignalDataModule_ProvideSignalApiFactory implements Factory<SignalApi> {
  private final Provider<FirebaseAppConfig> firebaseAppConfigProvider;

  public SignalDataModule_ProvideSignalApiFactory(
      Provider<FirebaseAppConfig> firebaseAppConfigProvider) {
    this.firebaseAppConfigProvider = firebaseAppConfigProvider;
  }

  @Override
  public SignalApi get() {
    // Nothing is cached, so each get() reads the config again and calls the module method again.
    return provideSignalApi(firebaseAppConfigProvider.get());
  }

  public static SignalDataModule_ProvideSignalApiFactory create(
      Provider<FirebaseAppConfig> firebaseAppConfigProvider) {
    return new SignalDataModule_ProvideSignalApiFactory(firebaseAppConfigProvider);
  }

  public static SignalApi provideSignalApi(FirebaseAppConfig firebaseAppConfig) {
    // checkNotNullFromProvides throws if the module returns null, so a missing api fails at
    // injection.
    return Preconditions.checkNotNullFromProvides(SignalDataModule.INSTANCE.provideSignalApi(firebaseAppConfig));
  }
}
