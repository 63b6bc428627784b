/*
 * Builds InputMoneyViewModel objects from a provider of InputMoneyInteractor. get() fetches an
 * interactor and passes it to newInstance, which calls the constructor, so each get() returns a
 * new view model; create builds the factory itself.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.InputMoneyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InputMoneyViewModel_Factory implements Factory<InputMoneyViewModel> {
  private final Provider<InputMoneyInteractor> interactorProvider;

  public InputMoneyViewModel_Factory(Provider<InputMoneyInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InputMoneyViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static InputMoneyViewModel_Factory create(
      Provider<InputMoneyInteractor> interactorProvider) {
    return new InputMoneyViewModel_Factory(interactorProvider);
  }

  public static InputMoneyViewModel newInstance(InputMoneyInteractor interactor) {
    return new InputMoneyViewModel(interactor);
  }
}
