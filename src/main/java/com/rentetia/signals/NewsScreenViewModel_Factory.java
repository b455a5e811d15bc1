/*
 * Builds a NewsScreenViewModel on request for dependency injection. The factory holds one Provider
 * per constructor argument. Each get() call reads both providers and passes their values to
 * newInstance, which calls the constructor. The static create() and newInstance() let callers wire
 * the factory or build the view model without one.
 */
package com.rentetia.signals;

import com.rentetia.core.domain.preferences.Preferences;
import com.rentetia.news.domain.use_case.NewsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsScreenViewModel_Factory implements Factory<NewsScreenViewModel> {
  /**
   * Both provider fields are read on every get() call, and they are the factory's only state.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<NewsUseCases> newsUseCasesProvider;

  public NewsScreenViewModel_Factory(Provider<Preferences> preferencesProvider,
      Provider<NewsUseCases> newsUseCasesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.newsUseCasesProvider = newsUseCasesProvider;
  }

  @Override
  public NewsScreenViewModel get() {
    // Preferences is resolved before the use cases, and nothing is cached here, so every call
    // returns a new view model.
    return newInstance(preferencesProvider.get(), newsUseCasesProvider.get());
  }

  public static NewsScreenViewModel_Factory create(Provider<Preferences> preferencesProvider,
      Provider<NewsUseCases> newsUseCasesProvider) {
    return new NewsScreenViewModel_Factory(preferencesProvider, newsUseCasesProvider);
  }

  public static NewsScreenViewModel newInstance(Preferences preferences,
      NewsUseCases newsUseCases) {
    return new NewsScreenViewModel(preferences, newsUseCases);
  }
}
