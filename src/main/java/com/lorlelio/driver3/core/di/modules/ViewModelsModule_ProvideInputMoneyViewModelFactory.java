/*
 * Creates an InputMoneyViewModel on request: get() takes an InputMoneyInteractor from its provider
 * and passes it, together with the stored module, to provideInputMoneyViewModel, which calls the
 * module and throws if the result is null.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.InputMoneyInteractor;
import com.lorlelio.driver3.viewmodel.InputMoneyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies InputMoneyViewModel through ViewModelsModule.provideInputMoneyViewModel from InputMoneyInteractor.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideInputMoneyViewModelFactory implements Factory<InputMoneyViewModel> {
  private final ViewModelsModule module;

  private final Provider<InputMoneyInteractor> interactorProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public ViewModelsModule_ProvideInputMoneyViewModelFactory(ViewModelsModule module, Provider<InputMoneyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InputMoneyViewModel get() {
    // A fresh provider lookup happens on each call, so repeated calls share an interactor only if
    // that provider's binding returns the same one.
    return provideInputMoneyViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideInputMoneyViewModelFactory create(ViewModelsModule module, Provider<InputMoneyInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideInputMoneyViewModelFactory(module, interactorProvider);
  }

  public static InputMoneyViewModel provideInputMoneyViewModel(ViewModelsModule instance, InputMoneyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputMoneyViewModel(interactor));
  }
}
