/*
 * Supplies a SignalDatabase by passing the Application to
 * SignalDataModule.INSTANCE.provideSignalDatabase. get() resolves the Application from the held
 * provider each time. Reuse of a single database depends on the module or the binding's scope,
 * because this factory keeps no instance.
 */
package com.rentetia.signals.data.di;

import android.app.Application;

import com.rentetia.signals.data.local.SignalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignalDataModule_ProvideSignalDatabaseFactory implements Factory<SignalDatabase> {
  private final Provider<Application> appProvider;

  public SignalDataModule_ProvideSignalDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SignalDatabase get() {
    return provideSignalDatabase(appProvider.get());
  }

  public static SignalDataModule_ProvideSignalDatabaseFactory create(
      Provider<Application> appProvider) {
    return new SignalDataModule_ProvideSignalDatabaseFactory(appProvider);
  }

  public static SignalDatabase provideSignalDatabase(Application app) {
    // A null database from the module makes checkNotNullFromProvides throw rather than inject
    // null.
    return Preconditions.checkNotNullFromProvides(SignalDataModule.INSTANCE.provideSignalDatabase(app));
  }
}
