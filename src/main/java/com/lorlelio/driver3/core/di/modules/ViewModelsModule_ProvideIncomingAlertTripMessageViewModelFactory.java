package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.viewmodel.IncomingAlertTripMessageVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IncomingAlertTripMessageVM through ViewModelsModule.provideIncomingAlertTripMessageViewModel; it has no dependencies besides the module.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideIncomingAlertTripMessageViewModelFactory implements Factory<IncomingAlertTripMessageVM> {
  private final ViewModelsModule module;

  public ViewModelsModule_ProvideIncomingAlertTripMessageViewModelFactory(ViewModelsModule module) {
    this.module = module;
  }

  @Override
  public IncomingAlertTripMessageVM get() {
    return provideIncomingAlertTripMessageViewModel(module);
  }

  public static ViewModelsModule_ProvideIncomingAlertTripMessageViewModelFactory create(ViewModelsModule module) {
    return new ViewModelsModule_ProvideIncomingAlertTripMessageViewModelFactory(module);
  }

  public static IncomingAlertTripMessageVM provideIncomingAlertTripMessageViewModel(ViewModelsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIncomingAlertTripMessageViewModel());
  }
}
