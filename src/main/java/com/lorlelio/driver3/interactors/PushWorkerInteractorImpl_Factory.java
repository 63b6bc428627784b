/*
 * Supplies PushWorkerInteractorImpl objects to Dagger from a driver repository provider and a
 * push-record DAO provider. create stores the two providers. get resolves both on each call and
 * hands them to newInstance, which runs the constructor, so every get returns a new interactor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;
import com.lorlelio.driver3.core.repositories.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushWorkerInteractorImpl_Factory
    implements Factory<PushWorkerInteractorImpl> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PushRecordsDAO> pushRecordsDAOProvider;

  public PushWorkerInteractorImpl_Factory(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PushRecordsDAO> pushRecordsDAOProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.pushRecordsDAOProvider = pushRecordsDAOProvider;
  }

  @Override
  public PushWorkerInteractorImpl get() {
    // Java evaluates arguments left to right, so the repository is resolved before the DAO; if a
    // provider throws, construction stops before the interactor exists.
    return newInstance(driverRepositoryProvider.get(), pushRecordsDAOProvider.get());
  }

  public static PushWorkerInteractorImpl_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PushRecordsDAO> pushRecordsDAOProvider) {
    return new PushWorkerInteractorImpl_Factory(driverRepositoryProvider, pushRecordsDAOProvider);
  }

  public static PushWorkerInteractorImpl newInstance(DriverRepository driverRepository,
      PushRecordsDAO pushRecordsDAO) {
    return new PushWorkerInteractorImpl(driverRepository, pushRecordsDAO);
  }
}
