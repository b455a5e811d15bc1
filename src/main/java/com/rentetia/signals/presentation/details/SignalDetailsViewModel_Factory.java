/*
 * Creates SignalDetailsViewModel by constructor injection, pulling a SignalRepository, a
 * FirebaseAppConfig and SignalDetailsUseCases from three providers. get() resolves them in the
 * constructor's parameter order and passes them to newInstance, which calls the constructor
 * directly. The SignalRepository here comes from the com.rentetia.signals.repository package, not
 * the domain.repository one taken by the use-case factories.
 */
package com.rentetia.signals.presentation.details;

import com.rentetia.core.domain.model.FirebaseAppConfig;
import com.rentetia.signals.domain.use_case.SignalDetailsUseCases;
import com.rentetia.signals.repository.SignalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalDetailsViewModel_Factory implements Factory<SignalDetailsViewModel> {
  private final Provider<SignalRepository> signalRepositoryProvider;

  private final Provider<FirebaseAppConfig> firebaseAppConfigProvider;

  private final Provider<SignalDetailsUseCases> signalDetailsUseCasesProvider;

  public SignalDetailsViewModel_Factory(Provider<SignalRepository> signalRepositoryProvider,
      Provider<FirebaseAppConfig> firebaseAppConfigProvider,
      Provider<SignalDetailsUseCases> signalDetailsUseCasesProvider) {
    this.signalRepositoryProvider = signalRepositoryProvider;
    this.firebaseAppConfigProvider = firebaseAppConfigProvider;
    this.signalDetailsUseCasesProvider = signalDetailsUseCasesProvider;
  }

  @Override
  public SignalDetailsViewModel get() {
    // Argument order must match SignalDetailsViewModel's constructor; a new constructor parameter
    // needs a new provider field, a constructor argument here and in create(), and a slot in
    // newInstance.
    return newInstance(signalRepositoryProvider.get(), firebaseAppConfigProvider.get(), signalDetailsUseCasesProvider.get());
  }

  public static SignalDetailsViewModel_Factory create(
      Provider<SignalRepository> signalRepositoryProvider,
      Provider<FirebaseAppConfig> firebaseAppConfigProvider,
      Provider<SignalDetailsUseCases> signalDetailsUseCasesProvider) {
    return new SignalDetailsViewModel_Factory(signalRepositoryProvider, firebaseAppConfigProvider, signalDetailsUseCasesProvider);
  }

  public static SignalDetailsViewModel newInstance(SignalRepository signalRepository,
      FirebaseAppConfig firebaseAppConfig, SignalDetailsUseCases signalDetailsUseCases) {
    // No null check is applied here, unlike the module-backed factories, since a constructor call
    // cannot return null.
    return new SignalDetailsViewModel(signalRepository, firebaseAppConfig, signalDetailsUseCases);
  }
}
