/*
 * Supplies the NewsScreenViewModel key string to Dagger as a Factory<String>. get() and the static
 * provide() both delegate to KeyModule.provide(), and create() hands out one shared instance,
 * since the factory holds no state.
 */
package com.rentetia.signals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails at
    // injection instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(NewsScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() first reaches it, and JVM class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
