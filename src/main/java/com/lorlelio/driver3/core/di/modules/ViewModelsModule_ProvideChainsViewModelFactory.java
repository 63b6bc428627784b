/*
 * Builds a ChainsViewModel on demand: get() asks its TripInteractor provider for an instance at
 * call time and passes it, with the stored module, to provideChainsViewModel, which delegates to
 * the module and null-checks the result.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.TripInteractor;
import com.lorlelio.driver3.viewmodel.ChainsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChainsViewModel through ViewModelsModule.provideChainsViewModel from TripInteractor.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideChainsViewModelFactory implements Factory<ChainsViewModel> {
  private final ViewModelsModule module;

  private final Provider<TripInteractor> interactorProvider;

  public ViewModelsModule_ProvideChainsViewModelFactory(ViewModelsModule module, Provider<TripInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChainsViewModel get() {
    // The interactor is fetched afresh on every call, so whether two view models share one
    // TripInteractor depends only on how that provider is bound.
    return provideChainsViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideChainsViewModelFactory create(ViewModelsModule module, Provider<TripInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideChainsViewModelFactory(module, interactorProvider);
  }

  public static ChainsViewModel provideChainsViewModel(ViewModelsModule instance, TripInteractor interactor) {
    // A null from the module method surfaces here as a NullPointerException instead of a null view
    // model.
    return Preconditions.checkNotNullFromProvides(instance.provideChainsViewModel(interactor));
  }
}
