/*
 * Builds a SignalsScreenViewModel from four injected dependencies: a signal repository, the signal
 * use cases, an interstitial ad helper and the app config. Each dependency arrives as a Provider
 * held in a final field. get() reads all four and passes them to newInstance, which calls the
 * constructor, so every get() yields a new view model. The static create() and newInstance() let
 * callers build the factory or the view model directly.
 */
package com.rentetia.signals;

import com.rentetia.core.domain.model.FirebaseAppConfig;
import com.rentetia.core_ui.components.admob.AdmobInterstitial;
import com.rentetia.signals.domain.use_case.SignalUseCases;
import com.rentetia.signals.repository.SignalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalsScreenViewModel_Factory implements Factory<SignalsScreenViewModel> {
  private final Provider<SignalRepository> signalRepositoryProvider;

  private final Provider<SignalUseCases> signalUseCasesProvider;

  /**
   * The ad helper is resolved through its provider on each get() like the other dependencies, so
   * its lifetime depends on how that provider is bound.
   */
  private final Provider<AdmobInterstitial> admobInterstitialProvider;

  private final Provider<FirebaseAppConfig> configProvider;

  public SignalsScreenViewModel_Factory(Provider<SignalRepository> signalRepositoryProvider,
      Provider<SignalUseCases> signalUseCasesProvider,
      Provider<AdmobInterstitial> admobInterstitialProvider,
      Provider<FirebaseAppConfig> configProvider) {
    this.signalRepositoryProvider = signalRepositoryProvider;
    this.signalUseCasesProvider = signalUseCasesProvider;
    this.admobInterstitialProvider = admobInterstitialProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SignalsScreenViewModel get() {
    // The providers are read left to right in constructor order. If any of them throws, the
    // exception leaves get() and no view model is built.
    return newInstance(signalRepositoryProvider.get(), signalUseCasesProvider.get(), admobInterstitialProvider.get(), configProvider.get());
  }

  public static SignalsScreenViewModel_Factory create(
      Provider<SignalRepository> signalRepositoryProvider,
      Provider<SignalUseCases> signalUseCasesProvider,
      Provider<AdmobInterstitial> admobInterstitialProvider,
      Provider<FirebaseAppConfig> configProvider) {
    return new SignalsScreenViewModel_Factory(signalRepositoryProvider, signalUseCasesProvider, admobInterstitialProvider, configProvider);
  }

  public static SignalsScreenViewModel newInstance(SignalRepository signalRepository,
      SignalUseCases signalUseCases, AdmobInterstitial admobInterstitial,
      FirebaseAppConfig config) {
    // Argument order must match the SignalsScreenViewModel constructor, so a change to that
    // constructor needs the same change here and in create().
    return new SignalsScreenViewModel(signalRepository, signalUseCases, admobInterstitial, config);
  }
}
