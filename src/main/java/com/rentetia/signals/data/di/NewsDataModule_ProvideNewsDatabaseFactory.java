/*
 * Supplies a NewsDatabase to Dagger by passing the Application to
 * NewsDataModule.INSTANCE.provideNewsDatabase. get() resolves the Application from the held
 * provider on each call. Any reuse of the database comes from the module or the binding's scope,
 * since this factory caches nothing.
 */
package com.rentetia.signals.data.di;

import android.app.Application;

import com.rentetia.news.data.local.NewsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDataModule_ProvideNewsDatabaseFactory implements Factory<NewsDatabase> {
  private final Provider<Application> appProvider;

  public NewsDataModule_ProvideNewsDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NewsDatabase get() {
    return provideNewsDatabase(appProvider.get());
  }

  public static NewsDataModule_ProvideNewsDatabaseFactory create(
      Provider<Application> appProvider) {
    return new NewsDataModule_ProvideNewsDatabaseFactory(appProvider);
  }

  public static NewsDatabase provideNewsDatabase(Application app) {
    // checkNotNullFromProvides turns a null database from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(NewsDataModule.INSTANCE.provideNewsDatabase(app));
  }
}
