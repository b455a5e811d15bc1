/*
 * Registers SignalDetailsViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, puts the view model into a map of ViewModel bindings under its
 * fully qualified class name; KeyModule, installed in ActivityRetainedComponent, adds that same
 * name to a key set. Both string literals spell the same class name, so changing one without the
 * other would leave the map and the key set out of step.
 */
package com.rentetia.signals.presentation.details;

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

public final class SignalDetailsViewModel_HiltModules {
  private SignalDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rentetia.signals.presentation.details.SignalDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignalDetailsViewModel vm);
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
      return "com.rentetia.signals.presentation.details.SignalDetailsViewModel";
    }
  }
}
