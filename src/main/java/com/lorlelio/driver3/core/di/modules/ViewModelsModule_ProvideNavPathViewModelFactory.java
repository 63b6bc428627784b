/*
 * Builds a NavPathVM from a NavPathInteractor: get() fetches the interactor from its provider and
 * passes it with the module to provideNavPathViewModel, which calls the module and rejects a null
 * result.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.NavPathInteractor;
import com.lorlelio.driver3.viewmodel.NavPathVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NavPathVM through ViewModelsModule.provideNavPathViewModel from NavPathInteractor.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideNavPathViewModelFactory implements Factory<NavPathVM> {
  private final ViewModelsModule module;

  private final Provider<NavPathInteractor> interactorProvider;

  public ViewModelsModule_ProvideNavPathViewModelFactory(ViewModelsModule module, Provider<NavPathInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NavPathVM get() {
    // The provider is asked on every call; this factory keeps no NavPathVM or interactor between
    // calls.
    return provideNavPathViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideNavPathViewModelFactory create(ViewModelsModule module, Provider<NavPathInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideNavPathViewModelFactory(module, interactorProvider);
  }

  public static NavPathVM provideNavPathViewModel(ViewModelsModule instance, NavPathInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavPathViewModel(interactor));
  }
}
