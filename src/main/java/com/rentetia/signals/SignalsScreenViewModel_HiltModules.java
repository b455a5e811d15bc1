package com.rentetia.signals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignalsScreenViewModel_HiltModules {
  private SignalsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key string must match the value KeyModule.provide returns, or the view model cannot be
     * found by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.rentetia.signals.SignalsScreenViewModel")
    public abstract ViewModel binds(SignalsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same class name as the StringKey above; changing one without the other breaks the pairing.
      return "com.rentetia.signals.SignalsScreenViewModel";
    }
  }
}
