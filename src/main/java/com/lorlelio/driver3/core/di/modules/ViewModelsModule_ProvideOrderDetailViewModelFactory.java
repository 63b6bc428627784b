/*
 * Turns a module method into a Provider that the Dagger graph can call. The constructor stores the
 * module and two upstream providers. At call time, get() pulls one interactor and one Gson from
 * those providers. The static helper then runs the module method and rejects a null result.
 */
package com.lorlelio.driver3.core.di.modules;

import com.google.gson.Gson;
import com.lorlelio.driver3.interactors.OrderDetailInteractor;
import com.lorlelio.driver3.viewmodel.OrderDetailVM2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderDetailVM2 through ViewModelsModule.provideOrderDetailViewModel from OrderDetailInteractor, Gson.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideOrderDetailViewModelFactory implements Factory<OrderDetailVM2> {
  /**
   * Module instance whose provideOrderDetailViewModel method does the actual construction. It is
   * kept so that get() can call it later.
   */
  private final ViewModelsModule module;

  private final Provider<OrderDetailInteractor> interactorProvider;

  private final Provider<Gson> gsonProvider;

  public ViewModelsModule_ProvideOrderDetailViewModelFactory(ViewModelsModule module, Provider<OrderDetailInteractor> interactorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderDetailVM2 get() {
    // Both providers are asked on every call, not once in the constructor, so each call gets
    // whatever they hand out at that moment.
    return provideOrderDetailViewModel(module, interactorProvider.get(), gsonProvider.get());
  }

  public static ViewModelsModule_ProvideOrderDetailViewModelFactory create(ViewModelsModule module, Provider<OrderDetailInteractor> interactorProvider, Provider<Gson> gsonProvider) {
    return new ViewModelsModule_ProvideOrderDetailViewModelFactory(module, interactorProvider, gsonProvider);
  }

  public static OrderDetailVM2 provideOrderDetailViewModel(ViewModelsModule instance, OrderDetailInteractor interactor, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailViewModel(interactor, gson));
  }
}
