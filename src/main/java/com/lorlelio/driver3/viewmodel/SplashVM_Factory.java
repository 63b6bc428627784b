/*
 * Builds SplashVM instances for Dagger: the factory keeps three providers and, on each get(),
 * pulls a splash interactor, sign-in preferences and a driver repository from them and passes them
 * to the SplashVM constructor through newInstance.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.DriverRepository;
import com.lorlelio.driver3.interactors.SplashInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  public SplashVM_Factory(Provider<SplashInteractor> splashInteractorProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.splashInteractorProvider = splashInteractorProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public SplashVM get() {
    // The providers are queried in constructor-argument order, once per call, and each call
    // constructs a new SplashVM.
    return newInstance(splashInteractorProvider.get(), signInSharedPrefProvider.get(), driverRepositoryProvider.get());
  }

  public static SplashVM_Factory create(Provider<SplashInteractor> splashInteractorProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new SplashVM_Factory(splashInteractorProvider, signInSharedPrefProvider, driverRepositoryProvider);
  }

  /**
   * Static path that skips the providers, so callers can pass dependencies they already hold
   * straight to the constructor.
   */
  public static SplashVM newInstance(SplashInteractor splashInteractor,
      SignInSharedPref signInSharedPref, DriverRepository driverRepository) {
    return new SplashVM(splashInteractor, signInSharedPref, driverRepository);
  }
}
