/*
 * Dagger factory for NavPathVM: get() takes the current interactor from its provider and
 * constructs a new view model on every call.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.NavPathInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavPathVM_Factory implements Factory<NavPathVM> {
  private final Provider<NavPathInteractor> interactorProvider;

  public NavPathVM_Factory(Provider<NavPathInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NavPathVM get() {
    return newInstance(interactorProvider.get());
  }

  public static NavPathVM_Factory create(Provider<NavPathInteractor> interactorProvider) {
    return new NavPathVM_Factory(interactorProvider);
  }

  /**
   * Builds the view model directly from an interactor the caller already has.
   */
  public static NavPathVM newInstance(NavPathInteractor interactor) {
    return new NavPathVM(interactor);
  }
}
