/*
 * Supplies a NewsApi to Dagger by passing the FirebaseAppConfig to
 * NewsDataModule.INSTANCE.provideNewsApi. get() reads the config from the held provider on each
 * call and delegates to the static provideNewsApi, which can also be called directly with a
 * config.
 */
package com.rentetia.signals.data.di;

import com.rentetia.core.domain.model.FirebaseAppConfig;
import com.rentetia.signals.data.remote.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDataModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final Provider<FirebaseAppConfig> configProvider;

  public NewsDataModule_ProvideNewsApiFactory(Provider<FirebaseAppConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(configProvider.get());
  }

  public static NewsDataModule_ProvideNewsApiFactory create(
      Provider<FirebaseAppConfig> configProvider) {
    return new NewsDataModule_ProvideNewsApiFactory(configProvider);
  }

  public static NewsApi provideNewsApi(FirebaseAppConfig config) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(NewsDataModule.INSTANCE.provideNewsApi(config));
  }
}
