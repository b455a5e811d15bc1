/*
 * Supplies NewsUseCases to the dependency graph by asking the injected NewsRepository provider for
 * a repository on each get() call and passing it to the module's provideNewsUseCases method. The
 * static provideNewsUseCases helper does the real work, so a caller that already holds a
 * repository can use it without going through a Provider.
 */
package com.rentetia.signals.domain.di;

import com.rentetia.news.domain.use_case.NewsUseCases;
import com.rentetia.signals.domain.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDomainModule_ProvideNewsUseCasesFactory implements Factory<NewsUseCases> {
  private final NewsDomainModule module;

  private final Provider<NewsRepository> repositoryProvider;

  public NewsDomainModule_ProvideNewsUseCasesFactory(NewsDomainModule module,
      Provider<NewsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsUseCases get() {
    return provideNewsUseCases(module, repositoryProvider.get());
  }

  public static NewsDomainModule_ProvideNewsUseCasesFactory create(NewsDomainModule module,
      Provider<NewsRepository> repositoryProvider) {
    return new NewsDomainModule_ProvideNewsUseCasesFactory(module, repositoryProvider);
  }

  public static NewsUseCases provideNewsUseCases(NewsDomainModule instance,
      NewsRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsUseCases(repository));
  }
}
