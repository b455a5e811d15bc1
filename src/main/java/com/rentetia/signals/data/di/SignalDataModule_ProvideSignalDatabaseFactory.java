package com.rentetia.signals.data.di;

import android.app.Application;

import com.rentetia.signals.data.local.SignalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SignalDatabase from the Application, so it depends on the application being
 * available.
 */
public final class SignalDataModule_ProvideTrackerDatabaseFactory implements Factory<SignalDatabase> {
  private final Provider<Application> appProvider;

  public SignalDataModule_ProvideTrackerDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SignalDatabase get() {
    return provideTrackerDatabase(appProvider.get());
  }

  public static SignalDataModule_ProvideTrackerDatabaseFactory create(
      Provider<Application> appProvider) {
    return new SignalDataModule_ProvideTrackerDatabaseFactory(appProvider);
  }

  public static SignalDatabase provideTrackerDatabase(Application app) {
    // Throws if SignalDataModule hands back a null database.
    return Preconditions.checkNotNullFromProvides(SignalDataModule.INSTANCE.provideTrackerDatabase(app));
  }
}
