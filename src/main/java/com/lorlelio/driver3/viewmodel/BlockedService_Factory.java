/*
 * Supplies BlockedService instances for dependency injection. Each get call asks the stored
 * provider for a TripsRepository and builds a new BlockedService through newInstance. create is a
 * static shorthand for the constructor, so both paths give an equivalent factory.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.core.repositories.TripsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedService_Factory implements Factory<BlockedService> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  public BlockedService_Factory(Provider<TripsRepository> tripsRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  @Override
  public BlockedService get() {
    return newInstance(tripsRepositoryProvider.get());
  }

  public static BlockedService_Factory create(Provider<TripsRepository> tripsRepositoryProvider) {
    return new BlockedService_Factory(tripsRepositoryProvider);
  }

  public static BlockedService newInstance(TripsRepository tripsRepository) {
    return new BlockedService(tripsRepository);
  }
}
