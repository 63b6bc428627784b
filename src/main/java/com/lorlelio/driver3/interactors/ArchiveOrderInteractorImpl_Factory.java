/*
 * Supplies ArchiveOrderInteractorImpl from three providers: the trips repository, the sign-in
 * preferences and the payment repository. create() stores the providers without calling them, so
 * no dependency is built until get() runs. get() then resolves all three, and newInstance() calls
 * the constructor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.PaymentRepository;
import com.lorlelio.driver3.core.repositories.TripsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ArchiveOrderInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class ArchiveOrderInteractorImpl_Factory
    implements Factory<ArchiveOrderInteractorImpl> {
  /**
   * The three provider fields are final and set once. The factory keeps no other state.
   */
  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public ArchiveOrderInteractorImpl_Factory(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ArchiveOrderInteractorImpl get() {
    // Providers are resolved left to right: trips, then sign-in, then payment. If one of them
    // throws, the later ones are not asked and no interactor is built.
    return newInstance(tripsRepositoryProvider.get(), signInSharedPrefProvider.get(), paymentRepositoryProvider.get());
  }

  public static ArchiveOrderInteractorImpl_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new ArchiveOrderInteractorImpl_Factory(tripsRepositoryProvider, signInSharedPrefProvider, paymentRepositoryProvider);
  }

  /**
   * A plain constructor call with no null check. Unlike the view model factories, it needs no
   * checkNotNullFromProvides, because a constructor cannot return null.
   */
  public static ArchiveOrderInteractorImpl newInstance(TripsRepository tripsRepository, SignInSharedPref signInSharedPref, PaymentRepository paymentRepository) {
    return new ArchiveOrderInteractorImpl(tripsRepository, signInSharedPref, paymentRepository);
  }
}
