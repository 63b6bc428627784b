/*
 * Gives an InputMoneyBottomDialog its view model from Dagger: create wraps a Provider,
 * injectMembers asks that provider for an InputMoneyViewModel, and the static injectViewModel
 * writes it straight into the dialog's viewModel field.
 */
package com.lorlelio.driver3.view.dialog;

import com.lorlelio.driver3.viewmodel.InputMoneyViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputMoneyBottomDialog_MembersInjector implements MembersInjector<InputMoneyBottomDialog> {
  private final Provider<InputMoneyViewModel> viewModelProvider;

  public InputMoneyBottomDialog_MembersInjector(Provider<InputMoneyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InputMoneyBottomDialog> create(
      Provider<InputMoneyViewModel> viewModelProvider) {
    return new InputMoneyBottomDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InputMoneyBottomDialog instance) {
    // The provider is asked again on every injection, so whether two dialogs share one view model
    // depends on how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InputMoneyBottomDialog instance,
      InputMoneyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
