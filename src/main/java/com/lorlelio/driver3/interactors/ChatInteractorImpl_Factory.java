package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class ChatInteractorImpl_Factory
    implements Factory<ChatInteractorImpl> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  public ChatInteractorImpl_Factory(
      Provider<DriverRepository> driverRepositoryProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public ChatInteractorImpl get() {
    return newInstance(driverRepositoryProvider.get());
  }

  public static ChatInteractorImpl_Factory create(
      Provider<DriverRepository> driverRepositoryProvider) {
    return new ChatInteractorImpl_Factory(driverRepositoryProvider);
  }

  public static ChatInteractorImpl newInstance(DriverRepository driverRepository) {
    return new ChatInteractorImpl(driverRepository);
  }
}
