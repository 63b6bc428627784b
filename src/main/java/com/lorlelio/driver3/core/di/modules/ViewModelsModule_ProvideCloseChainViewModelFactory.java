/*
 * Builds a CloseChainViewModel from a TripInteractor: get() resolves the interactor through its
 * provider and passes it, with the stored module, to provideCloseChainViewModel, which calls the
 * module and rejects a null result. It has the same shape as the ChainsViewModel factory, both
 * taking only a TripInteractor.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.TripInteractor;
import com.lorlelio.driver3.viewmodel.CloseChainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CloseChainViewModel through ViewModelsModule.provideCloseChainViewModel from TripInteractor.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideCloseChainViewModelFactory implements Factory<CloseChainViewModel> {
  private final ViewModelsModule module;

  private final Provider<TripInteractor> interactorProvider;

  public ViewModelsModule_ProvideCloseChainViewModelFactory(ViewModelsModule module, Provider<TripInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CloseChainViewModel get() {
    // The interactor provider is consulted on every call and the result is never cached in this
    // object.
    return provideCloseChainViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideCloseChainViewModelFactory create(ViewModelsModule module, Provider<TripInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideCloseChainViewModelFactory(module, interactorProvider);
  }

  public static CloseChainViewModel provideCloseChainViewModel(ViewModelsModule instance, TripInteractor interactor) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCloseChainViewModel(interactor));
  }
}
