package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NavPathInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class NavPathInteractorImpl_Factory
    implements Factory<NavPathInteractorImpl> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public NavPathInteractorImpl_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public NavPathInteractorImpl get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static NavPathInteractorImpl_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new NavPathInteractorImpl_Factory(locationRepositoryProvider);
  }

  public static NavPathInteractorImpl newInstance(LocationRepository locationRepository) {
    return new NavPathInteractorImpl(locationRepository);
  }
}
