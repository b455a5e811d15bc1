/*
 * Builds SignalDetailsUseCases for the dependency graph from two inputs, a SignalRepository and a
 * NewsRepository, each fetched from its own Provider. get() resolves both providers in that order
 * and hands the results to the static provideDetailSignalUseCases, which delegates to the
 * SignalDomainModule instance and rejects a null result. create() only wraps the constructor, and
 * the factory keeps no state beyond the module and the two providers.
 */
package com.rentetia.signals.domain.di;

import com.rentetia.signals.domain.repository.NewsRepository;
import com.rentetia.signals.domain.repository.SignalRepository;
import com.rentetia.signals.domain.use_case.SignalDetailsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignalDomainModule_ProvideDetailSignalUseCasesFactory implements Factory<SignalDetailsUseCases> {
  private final SignalDomainModule module;

  private final Provider<SignalRepository> repositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public SignalDomainModule_ProvideDetailSignalUseCasesFactory(SignalDomainModule module,
      Provider<SignalRepository> repositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public SignalDetailsUseCases get() {
    // Each get() call asks both providers again, so whether the repositories are shared or fresh
    // depends on how those providers are scoped, not on this factory.
    return provideDetailSignalUseCases(module, repositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static SignalDomainModule_ProvideDetailSignalUseCasesFactory create(
      SignalDomainModule module, Provider<SignalRepository> repositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new SignalDomainModule_ProvideDetailSignalUseCasesFactory(module, repositoryProvider, newsRepositoryProvider);
  }

  public static SignalDetailsUseCases provideDetailSignalUseCases(SignalDomainModule instance,
      SignalRepository repository, NewsRepository newsRepository) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailSignalUseCases(repository, newsRepository));
  }
}
