/*
 * Creates SplashInteractorImpl for Dagger from a single sign-in preferences provider. get asks the
 * provider for a value each time and builds a new interactor through newInstance.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractorImpl_Factory
    implements Factory<SplashInteractorImpl> {
  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public SplashInteractorImpl_Factory(
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public SplashInteractorImpl get() {
    return newInstance(signInSharedPrefProvider.get());
  }

  public static SplashInteractorImpl_Factory create(
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new SplashInteractorImpl_Factory(signInSharedPrefProvider);
  }

  /**
   * Direct construction path that skips the provider, for when a preferences object is already at
   * hand.
   */
  public static SplashInteractorImpl newInstance(SignInSharedPref signInSharedPref) {
    return new SplashInteractorImpl(signInSharedPref);
  }
}
