/*
 * Supplies LoginInteractorImpl from three providers: a login repository, the driver repository and
 * sign-in preferences. create() or the constructor only stores the providers. get() resolves all
 * three in that order and newInstance() calls the constructor with them positionally.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.DriverRepository;
import com.lorlelio.driver3.core.repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoginInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class LoginInteractorImpl_Factory
    implements Factory<LoginInteractorImpl> {
  /**
   * Login repository provider, asked first in get().
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Preferences come last here, unlike in CheckUpdateInteractorImpl_Factory, where they come
   * first.
   */
  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public LoginInteractorImpl_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public LoginInteractorImpl get() {
    // All three providers are asked on every call. If any of them throws, no LoginInteractorImpl
    // is built.
    return newInstance(loginRepositoryProvider.get(), driverRepositoryProvider.get(), signInSharedPrefProvider.get());
  }

  public static LoginInteractorImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new LoginInteractorImpl_Factory(loginRepositoryProvider, driverRepositoryProvider, signInSharedPrefProvider);
  }

  /**
   * Takes finished objects in the constructor's order. It has no checks of its own.
   */
  public static LoginInteractorImpl newInstance(LoginRepository loginRepository, DriverRepository driverRepository, SignInSharedPref signInSharedPref) {
    return new LoginInteractorImpl(loginRepository, driverRepository, signInSharedPref);
  }
}
