/*
 * Creates DriverRepositoryImpl for Dagger by resolving an Api and a SignInSharedPref from their
 * providers on each get() and passing both to newInstance. create only stores the providers, so no
 * dependency is resolved until get() runs.
 */
package com.lorlelio.driver3.core.repositories;

import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.core.cache.SignInSharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRepositoryImpl_Factory implements Factory<DriverRepositoryImpl> {
  private final Provider<Api> driverApiProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public DriverRepositoryImpl_Factory(Provider<Api> driverApiProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.driverApiProvider = driverApiProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public DriverRepositoryImpl get() {
    // Arguments are evaluated left to right, so the Api provider is asked before the
    // SignInSharedPref provider, and a failure in the first skips the second.
    return newInstance(driverApiProvider.get(), signInSharedPrefProvider.get());
  }

  public static DriverRepositoryImpl_Factory create(Provider<Api> driverApiProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new DriverRepositoryImpl_Factory(driverApiProvider, signInSharedPrefProvider);
  }

  public static DriverRepositoryImpl newInstance(Api driverApi, SignInSharedPref signInSharedPref) {
    return new DriverRepositoryImpl(driverApi, signInSharedPref);
  }
}
