/*
 * Creates LocationRepositoryImpl for Dagger from four dependencies: an Api, a RefreshApi, a
 * LocationIwayApi and a LocationsDAO. create and the constructor only keep the four providers, so
 * nothing is resolved at wiring time. Each get() asks every provider once, in parameter order, and
 * hands the results to newInstance, which calls the repository constructor.
 */
package com.lorlelio.driver3.core.repositories;

import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.core.api.LocationIwayApi;
import com.lorlelio.driver3.core.api.RefreshApi;
import com.lorlelio.driver3.core.database.dao.LocationsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<Api> driverApiProvider;

  private final Provider<RefreshApi> refreshApiProvider;

  private final Provider<LocationIwayApi> locationIwayApiProvider;

  private final Provider<LocationsDAO> locationsDAOProvider;

  public LocationRepositoryImpl_Factory(Provider<Api> driverApiProvider,
      Provider<RefreshApi> refreshApiProvider, Provider<LocationIwayApi> locationIwayApiProvider,
      Provider<LocationsDAO> locationsDAOProvider) {
    this.driverApiProvider = driverApiProvider;
    this.refreshApiProvider = refreshApiProvider;
    this.locationIwayApiProvider = locationIwayApiProvider;
    this.locationsDAOProvider = locationsDAOProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Java evaluates these arguments left to right, so if one provider throws, the ones after it
    // are not called and no repository is built.
    return newInstance(driverApiProvider.get(), refreshApiProvider.get(),
        locationIwayApiProvider.get(), locationsDAOProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<Api> driverApiProvider,
      Provider<RefreshApi> refreshApiProvider, Provider<LocationIwayApi> locationIwayApiProvider,
      Provider<LocationsDAO> locationsDAOProvider) {
    return new LocationRepositoryImpl_Factory(driverApiProvider, refreshApiProvider,
        locationIwayApiProvider, locationsDAOProvider);
  }

  /**
   * Static, so a repository can be built from ready-made dependencies without any providers.
   */
  public static LocationRepositoryImpl newInstance(Api driverApi, RefreshApi refreshApi,
      LocationIwayApi locationIwayApi, LocationsDAO locationsDAO) {
    return new LocationRepositoryImpl(driverApi, refreshApi, locationIwayApi, locationsDAO);
  }
}
