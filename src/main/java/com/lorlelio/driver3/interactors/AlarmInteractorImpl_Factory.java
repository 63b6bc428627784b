/*
 * Builds AlarmInteractorImpl for the Dagger graph from a sign-in preferences provider and a trips
 * repository provider. The component passes both providers in once through create() or the
 * constructor. After that, newInstance() receives the resolved values in constructor order.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.TripsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AlarmInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class AlarmInteractorImpl_Factory
    implements Factory<AlarmInteractorImpl> {
  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  private final Provider<TripsRepository> tripsRepositoryProvider;

  public AlarmInteractorImpl_Factory(
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<TripsRepository> tripsRepositoryProvider) {
    this.signInSharedPrefProvider = signInSharedPrefProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  @Override
  public AlarmInteractorImpl get() {
    // The order here must match the AlarmInteractorImpl constructor: preferences first, then the
    // repository.
    return newInstance(signInSharedPrefProvider.get(), tripsRepositoryProvider.get());
  }

  public static AlarmInteractorImpl_Factory create(
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<TripsRepository> tripsRepositoryProvider) {
    return new AlarmInteractorImpl_Factory(signInSharedPrefProvider, tripsRepositoryProvider);
  }

  /**
   * Static, so code outside the graph can build the interactor from ready objects without any
   * Provider.
   */
  public static AlarmInteractorImpl newInstance(SignInSharedPref signInSharedPref, TripsRepository tripsRepository) {
    return new AlarmInteractorImpl(signInSharedPref, tripsRepository);
  }
}
