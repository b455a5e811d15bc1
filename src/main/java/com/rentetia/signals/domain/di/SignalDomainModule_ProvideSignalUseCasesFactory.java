/*
 * Produces SignalUseCases by resolving a SignalRepository and a NewsRepository through their
 * providers and passing both to SignalDomainModule.provideSignalUseCases. It has the same shape as
 * the detail use-case factory in this package and takes the same two repository types; only the
 * module method called and the returned type differ.
 */
package com.rentetia.signals.domain.di;

import com.rentetia.signals.domain.repository.NewsRepository;
import com.rentetia.signals.domain.repository.SignalRepository;
import com.rentetia.signals.domain.use_case.SignalUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignalDomainModule_ProvideSignalUseCasesFactory implements Factory<SignalUseCases> {
  private final SignalDomainModule module;

  private final Provider<SignalRepository> repositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public SignalDomainModule_ProvideSignalUseCasesFactory(SignalDomainModule module,
      Provider<SignalRepository> repositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public SignalUseCases get() {
    // The factory caches nothing: every get() builds through the module again, with repositories
    // taken from the providers at that moment.
    return provideSignalUseCases(module, repositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static SignalDomainModule_ProvideSignalUseCasesFactory create(SignalDomainModule module,
      Provider<SignalRepository> repositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new SignalDomainModule_ProvideSignalUseCasesFactory(module, repositoryProvider, newsRepositoryProvider);
  }

  public static SignalUseCases provideSignalUseCases(SignalDomainModule instance,
      SignalRepository repository, NewsRepository newsRepository) {
    // The null check wraps the module's result, so a provides method that returns null fails here
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignalUseCases(repository, newsRepository));
  }
}
