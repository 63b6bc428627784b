/*
 * Supplies FirebaseMessagingInteractorImpl from a driver repository provider and a sign-in
 * preferences provider. create() records them. Each get() resolves both and passes them to
 * newInstance(), which calls the constructor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FirebaseMessagingInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class FirebaseMessagingInteractorImpl_Factory
    implements Factory<FirebaseMessagingInteractorImpl> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public FirebaseMessagingInteractorImpl_Factory(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    // Stored as given; the provider is not called until get().
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public FirebaseMessagingInteractorImpl get() {
    // The order here is repository then preferences, the reverse of
    // CheckUpdateInteractorImpl_Factory. It follows this constructor's own signature.
    return newInstance(driverRepositoryProvider.get(), signInSharedPrefProvider.get());
  }

  public static FirebaseMessagingInteractorImpl_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new FirebaseMessagingInteractorImpl_Factory(driverRepositoryProvider, signInSharedPrefProvider);
  }

  /**
   * Unlike get(), this takes finished objects, so it can build the interactor without any
   * Provider.
   */
  public static FirebaseMessagingInteractorImpl newInstance(DriverRepository driverRepository, SignInSharedPref signInSharedPref) {
    return new FirebaseMessagingInteractorImpl(driverRepository, signInSharedPref);
  }
}
