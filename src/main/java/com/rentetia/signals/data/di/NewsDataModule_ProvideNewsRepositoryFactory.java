/*
 * Supplies a NewsRepository by handing a NewsApi and a NewsDatabase to
 * NewsDataModule.INSTANCE.provideNewsRepository. get() reads the api provider first, then the
 * database provider, and delegates to the static provideNewsRepository. That way the repository is
 * built from the outputs of the sibling api and database factories.
 */
package com.rentetia.signals.data.di;

import com.rentetia.news.data.local.NewsDatabase;
import com.rentetia.signals.data.remote.NewsApi;
import com.rentetia.signals.domain.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDataModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<NewsApi> apiProvider;

  private final Provider<NewsDatabase> dbProvider;

  public NewsDataModule_ProvideNewsRepositoryFactory(Provider<NewsApi> apiProvider,
      Provider<NewsDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsRepository get() {
    // Each call asks both providers again. Whether the same api or database is reused depends on
    // their bindings, not on this factory.
    return provideNewsRepository(apiProvider.get(), dbProvider.get());
  }

  public static NewsDataModule_ProvideNewsRepositoryFactory create(
      Provider<NewsApi> apiProvider, Provider<NewsDatabase> dbProvider) {
    return new NewsDataModule_ProvideNewsRepositoryFactory(apiProvider, dbProvider);
  }

  public static NewsRepository provideNewsRepository(NewsApi api, NewsDatabase db) {
    // A null repository from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(NewsDataModule.INSTANCE.provideNewsRepository(api, db));
  }
}
