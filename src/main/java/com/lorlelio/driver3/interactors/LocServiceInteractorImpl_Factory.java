/*
 * Supplies LocServiceInteractorImpl from a TokenInteractor provider and a location repository
 * provider. Both are stored at construction. get() resolves them in that order and newInstance()
 * calls the constructor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LocServiceInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class LocServiceInteractorImpl_Factory
    implements Factory<LocServiceInteractorImpl> {
  /**
   * Provides another interactor, so each get() can in turn trigger the building of that
   * interactor's own dependencies.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<LocationRepository> repositoryProvider;

  public LocServiceInteractorImpl_Factory(
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<LocationRepository> repositoryProvider) {
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocServiceInteractorImpl get() {
    // The token interactor is resolved before the repository, matching the constructor.
    return newInstance(tokenInteractorProvider.get(), repositoryProvider.get());
  }

  public static LocServiceInteractorImpl_Factory create(
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<LocationRepository> repositoryProvider) {
    return new LocServiceInteractorImpl_Factory(tokenInteractorProvider, repositoryProvider);
  }

  public static LocServiceInteractorImpl newInstance(TokenInteractor tokenInteractor, LocationRepository repository) {
    return new LocServiceInteractorImpl(tokenInteractor, repository);
  }
}
