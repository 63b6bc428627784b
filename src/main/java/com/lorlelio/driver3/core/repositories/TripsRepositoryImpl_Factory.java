/*
 * Creates TripsRepositoryImpl for Dagger from an Api and a TripsDAO: create stores the providers,
 * each get() resolves them, and newInstance passes them to the repository constructor.
 */
package com.lorlelio.driver3.core.repositories;

import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.core.database.dao.TripsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsRepositoryImpl_Factory implements Factory<TripsRepositoryImpl> {
  private final Provider<Api> driverApiProvider;

  private final Provider<TripsDAO> tripsDAOProvider;

  public TripsRepositoryImpl_Factory(Provider<Api> driverApiProvider,
      Provider<TripsDAO> tripsDAOProvider) {
    this.driverApiProvider = driverApiProvider;
    this.tripsDAOProvider = tripsDAOProvider;
  }

  @Override
  public TripsRepositoryImpl get() {
    // The Api provider is asked first; if it throws, the TripsDAO provider is never called.
    return newInstance(driverApiProvider.get(), tripsDAOProvider.get());
  }

  public static TripsRepositoryImpl_Factory create(Provider<Api> driverApiProvider,
      Provider<TripsDAO> tripsDAOProvider) {
    return new TripsRepositoryImpl_Factory(driverApiProvider, tripsDAOProvider);
  }

  public static TripsRepositoryImpl newInstance(Api driverApi, TripsDAO tripsDAO) {
    return new TripsRepositoryImpl(driverApi, tripsDAO);
  }
}
