/*
 * Supplies a SignalRepository by handing a SignalApi and a SignalDatabase to
 * SignalDataModule.INSTANCE.provideSignalRepository. get() reads the api provider before the
 * database provider and delegates to the static provideSignalRepository. The repository therefore
 * depends on the sibling api and database factories in this package.
 */
package com.rentetia.signals.data.di;

import com.rentetia.signals.data.local.SignalDatabase;
import com.rentetia.signals.data.remote.SignalApi;
import com.rentetia.signals.domain.repository.SignalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignalDataModule_ProvideSignalRepositoryFactory implements Factory<SignalRepository> {
  private final Provider<SignalApi> apiProvider;

  private final Provider<SignalDatabase> dbProvider;

  public SignalDataModule_ProvideSignalRepositoryFactory(Provider<SignalApi> apiProvider,
      Provider<SignalDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SignalRepository get() {
    // Both providers are queried on every call, and an exception from either one stops the
    // repository from being built.
    return provideSignalRepository(apiProvider.get(), dbProvider.get());
  }

  public static SignalDataModule_ProvideSignalRepositoryFactory create(
      Provider<SignalApi> apiProvider, Provider<SignalDatabase> dbProvider) {
    return new SignalDataModule_ProvideSignalRepositoryFactory(apiProvider, dbProvider);
  }

  public static SignalRepository provideSignalRepository(SignalApi api, SignalDatabase db) {
    // checkNotNullFromProvides throws if the module returns null, so a null repository never
    // reaches its consumers.
    return Preconditions.checkNotNullFromProvides(SignalDataModule.INSTANCE.provideSignalRepository(api, db));
  }
}
