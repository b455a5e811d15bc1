/*
 * Registers NewsScreenViewModel with Hilt's view model lookup under one string key, the class's
 * fully qualified name. BindsModule is installed in the ViewModelComponent and maps that key to
 * the injected view model. KeyModule is installed in the ActivityRetainedComponent and adds the
 * same string to the key set.
 */
package com.rentetia.signals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsScreenViewModel_HiltModules {
  private NewsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rentetia.signals.NewsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewsScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on binds, so that the key set entry and the map entry name
      // the same view model.
      return "com.rentetia.signals.NewsScreenViewModel";
    }
  }
}
