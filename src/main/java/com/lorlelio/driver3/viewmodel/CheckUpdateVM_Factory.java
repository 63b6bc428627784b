/*
 * Builds CheckUpdateVM instances from providers of its two dependencies. get() takes a value from
 * each provider and passes both to newInstance, which calls the constructor, so every get()
 * returns a new view model; create is the static way to build the factory itself.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.CheckUpdateInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckUpdateVM_Factory implements Factory<CheckUpdateVM> {
  private final Provider<CheckUpdateInteractor> interactorProvider;

  private final Provider<BlockedService> blockedServiceProvider;

  public CheckUpdateVM_Factory(Provider<CheckUpdateInteractor> interactorProvider,
      Provider<BlockedService> blockedServiceProvider) {
    this.interactorProvider = interactorProvider;
    this.blockedServiceProvider = blockedServiceProvider;
  }

  @Override
  public CheckUpdateVM get() {
    return newInstance(interactorProvider.get(), blockedServiceProvider.get());
  }

  public static CheckUpdateVM_Factory create(Provider<CheckUpdateInteractor> interactorProvider,
      Provider<BlockedService> blockedServiceProvider) {
    return new CheckUpdateVM_Factory(interactorProvider, blockedServiceProvider);
  }

  // Skips the providers, for callers that already hold both dependencies.
  public static CheckUpdateVM newInstance(CheckUpdateInteractor interactor,
      BlockedService blockedService) {
    return new CheckUpdateVM(interactor, blockedService);
  }
}
