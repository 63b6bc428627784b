/*
 * Supplies CheckUpdateInteractorImpl from two providers, sign-in preferences and the driver
 * repository. create() only records them. Each get() resolves both and forwards them to
 * newInstance(), which calls the constructor in the same order.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CheckUpdateInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class CheckUpdateInteractorImpl_Factory
    implements Factory<CheckUpdateInteractorImpl> {
  /**
   * Asked first in get(), before the driver repository provider.
   */
  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  public CheckUpdateInteractorImpl_Factory(
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.signInSharedPrefProvider = signInSharedPrefProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public CheckUpdateInteractorImpl get() {
    // Preferences come before the repository because that is the order of newInstance() and the
    // constructor. Reordering one list without the others breaks the call.
    return newInstance(signInSharedPrefProvider.get(), driverRepositoryProvider.get());
  }

  public static CheckUpdateInteractorImpl_Factory create(
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new CheckUpdateInteractorImpl_Factory(signInSharedPrefProvider, driverRepositoryProvider);
  }

  /**
   * Does no checks of its own, so a null from a provider is passed straight into the constructor.
   */
  public static CheckUpdateInteractorImpl newInstance(SignInSharedPref signInSharedPref, DriverRepository driverRepository) {
    return new CheckUpdateInteractorImpl(signInSharedPref, driverRepository);
  }
}
