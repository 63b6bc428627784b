/*
 * Produces a CheckUpdateVM from a CheckUpdateInteractor and a BlockedService: get() pulls both
 * from their providers, interactor first, then passes them with the module to
 * provideCheckUpdateViewModel, which calls the module and null-checks the result.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.CheckUpdateInteractor;
import com.lorlelio.driver3.viewmodel.BlockedService;
import com.lorlelio.driver3.viewmodel.CheckUpdateVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CheckUpdateVM through ViewModelsModule.provideCheckUpdateViewModel from CheckUpdateInteractor, BlockedService.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideCheckUpdateViewModelFactory implements Factory<CheckUpdateVM> {
  private final ViewModelsModule module;

  private final Provider<CheckUpdateInteractor> interactorProvider;

  /**
   * Held as a Provider like the interactor; whether successive CheckUpdateVM instances share a
   * BlockedService depends on how this provider is bound, since get() asks it on each call.
   */
  private final Provider<BlockedService> blockedServiceProvider;

  public ViewModelsModule_ProvideCheckUpdateViewModelFactory(ViewModelsModule module, Provider<CheckUpdateInteractor> interactorProvider, Provider<BlockedService> blockedServiceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.blockedServiceProvider = blockedServiceProvider;
  }

  @Override
  public CheckUpdateVM get() {
    return provideCheckUpdateViewModel(module, interactorProvider.get(), blockedServiceProvider.get());
  }

  public static ViewModelsModule_ProvideCheckUpdateViewModelFactory create(ViewModelsModule module, Provider<CheckUpdateInteractor> interactorProvider, Provider<BlockedService> blockedServiceProvider) {
    return new ViewModelsModule_ProvideCheckUpdateViewModelFactory(module, interactorProvider, blockedServiceProvider);
  }

  /**
   * Throws NullPointerException when the module method yields null, so callers of get() never
   * receive a null view model.
   */
  public static CheckUpdateVM provideCheckUpdateViewModel(ViewModelsModule instance, CheckUpdateInteractor interactor, BlockedService blockedService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUpdateViewModel(interactor, blockedService));
  }
}
