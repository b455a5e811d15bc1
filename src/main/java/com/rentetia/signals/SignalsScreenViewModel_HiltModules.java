/*
 * Registers SignalsScreenViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule runs in the ViewModelComponent and puts the injected view model into the map
 * under that key. KeyModule runs in the ActivityRetainedComponent and adds the same string to the
 * key set.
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

public final class SignalsScreenViewModel_HiltModules {
  private SignalsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the injected SignalsScreenViewModel as the map value, widened to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.rentetia.signals.SignalsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignalsScreenViewModel vm);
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
      // Must equal the StringKey on binds character for character, so that the key set and the map
      // refer to the same entry.
      return "com.rentetia.signals.SignalsScreenViewModel";
    }
  }
}
