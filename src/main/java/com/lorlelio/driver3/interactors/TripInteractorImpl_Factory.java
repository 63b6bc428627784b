/*
 * Creates TripInteractorImpl objects for Dagger from a trips repository provider. create stores
 * the provider, and each get fetches a repository from it and builds a new interactor through
 * newInstance.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.TripsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripInteractorImpl_Factory
    implements Factory<TripInteractorImpl> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  public TripInteractorImpl_Factory(
      Provider<TripsRepository> tripsRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  @Override
  public TripInteractorImpl get() {
    return newInstance(tripsRepositoryProvider.get());
  }

  public static TripInteractorImpl_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider) {
    return new TripInteractorImpl_Factory(tripsRepositoryProvider);
  }

  /**
   * Builds the interactor from an existing repository without going through a provider.
   */
  public static TripInteractorImpl newInstance(TripsRepository tripsRepository) {
    return new TripInteractorImpl(tripsRepository);
  }
}
