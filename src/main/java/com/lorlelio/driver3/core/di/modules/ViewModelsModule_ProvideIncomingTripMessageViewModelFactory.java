package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.viewmodel.IncomingTripMessageVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IncomingTripMessageVM through ViewModelsModule.provideIncomingTripMessageViewModel; it has no dependencies besides the module.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideIncomingTripMessageViewModelFactory implements Factory<IncomingTripMessageVM> {
  private final ViewModelsModule module;

  public ViewModelsModule_ProvideIncomingTripMessageViewModelFactory(ViewModelsModule module) {
    this.module = module;
  }

  @Override
  public IncomingTripMessageVM get() {
    return provideIncomingTripMessageViewModel(module);
  }

  public static ViewModelsModule_ProvideIncomingTripMessageViewModelFactory create(ViewModelsModule module) {
    return new ViewModelsModule_ProvideIncomingTripMessageViewModelFactory(module);
  }

  public static IncomingTripMessageVM provideIncomingTripMessageViewModel(ViewModelsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIncomingTripMessageViewModel());
  }
}
