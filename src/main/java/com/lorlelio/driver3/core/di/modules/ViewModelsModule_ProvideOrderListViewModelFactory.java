/*
 * Wraps the module's order-list view model method as a Dagger Factory. The constructor keeps the
 * module and the interactor provider. On each call, get() fetches an interactor and passes it
 * through the static helper.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.OrderListInteractor;
import com.lorlelio.driver3.viewmodel.OrderListVM2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderListVM2 through ViewModelsModule.provideOrderListViewModel from OrderListInteractor.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideOrderListViewModelFactory implements Factory<OrderListVM2> {
  private final ViewModelsModule module;

  /**
   * Read only inside get(), so building the factory needs no interactor yet.
   */
  private final Provider<OrderListInteractor> interactorProvider;

  public ViewModelsModule_ProvideOrderListViewModelFactory(ViewModelsModule module, Provider<OrderListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OrderListVM2 get() {
    // The interactor is fetched here rather than in the constructor, so creating this factory does
    // not build an interactor.
    return provideOrderListViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideOrderListViewModelFactory create(ViewModelsModule module, Provider<OrderListInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideOrderListViewModelFactory(module, interactorProvider);
  }

  public static OrderListVM2 provideOrderListViewModel(ViewModelsModule instance, OrderListInteractor interactor) {
    // A null from the module method becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderListViewModel(interactor));
  }
}
