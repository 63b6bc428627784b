/*
 * Builds OrderListInteractorImpl instances for Dagger from three providers: a trips repository,
 * order preferences and sign-in preferences. The static create method only stores the providers.
 * Each later get call pulls a value from every provider and passes them to newInstance, which
 * calls the constructor. Nothing is cached here, so each get yields a new interactor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.OrderSharedPref;
import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.TripsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListInteractorImpl_Factory
    implements Factory<OrderListInteractorImpl> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<OrderSharedPref> orderSharedPrefProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public OrderListInteractorImpl_Factory(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<OrderSharedPref> orderSharedPrefProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.orderSharedPrefProvider = orderSharedPrefProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public OrderListInteractorImpl get() {
    // Arguments are matched to the constructor by position; whether the three dependencies are
    // shared or fresh is up to the providers.
    return newInstance(tripsRepositoryProvider.get(), orderSharedPrefProvider.get(), signInSharedPrefProvider.get());
  }

  public static OrderListInteractorImpl_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<OrderSharedPref> orderSharedPrefProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new OrderListInteractorImpl_Factory(tripsRepositoryProvider, orderSharedPrefProvider, signInSharedPrefProvider);
  }

  public static OrderListInteractorImpl newInstance(TripsRepository tripsRepository,
      OrderSharedPref orderSharedPref, SignInSharedPref signInSharedPref) {
    return new OrderListInteractorImpl(tripsRepository, orderSharedPref, signInSharedPref);
  }
}
