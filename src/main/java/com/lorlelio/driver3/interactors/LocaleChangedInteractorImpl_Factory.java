/*
 * Supplies LocaleChangedInteractorImpl from sign-in preferences and the driver repository. The
 * constructor and create() store both providers. get() resolves them and newInstance() forwards
 * them positionally to the constructor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LocaleChangedInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class LocaleChangedInteractorImpl_Factory
    implements Factory<LocaleChangedInteractorImpl> {
  /**
   * Resolved first in get().
   */
  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  public LocaleChangedInteractorImpl_Factory(
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.signInSharedPrefProvider = signInSharedPrefProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public LocaleChangedInteractorImpl get() {
    // Preferences then repository. This order is shared by newInstance() and the constructor and
    // must stay aligned across all three.
    return newInstance(signInSharedPrefProvider.get(), driverRepositoryProvider.get());
  }

  public static LocaleChangedInteractorImpl_Factory create(
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new LocaleChangedInteractorImpl_Factory(signInSharedPrefProvider, driverRepositoryProvider);
  }

  /**
   * Static, taking finished objects. It performs no null checks.
   */
  public static LocaleChangedInteractorImpl newInstance(SignInSharedPref signInSharedPref, DriverRepository driverRepository) {
    return new LocaleChangedInteractorImpl(signInSharedPref, driverRepository);
  }
}
