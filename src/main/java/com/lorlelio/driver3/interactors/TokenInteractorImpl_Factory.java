/*
 * Supplies TokenInteractorImpl objects to Dagger from one sign-in preferences provider. Each get
 * resolves that provider and constructs a fresh interactor through newInstance.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInteractorImpl_Factory
    implements Factory<TokenInteractorImpl> {
  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public TokenInteractorImpl_Factory(
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public TokenInteractorImpl get() {
    // The provider is read on each call, not when the factory is built, so create never touches
    // the preferences object.
    return newInstance(signInSharedPrefProvider.get());
  }

  public static TokenInteractorImpl_Factory create(
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new TokenInteractorImpl_Factory(signInSharedPrefProvider);
  }

  public static TokenInteractorImpl newInstance(SignInSharedPref signInSharedPref) {
    return new TokenInteractorImpl(signInSharedPref);
  }
}
