/*
 * Builds OrderDetailVM2 instances for the dependency graph, taking an interactor and a Gson from
 * their providers on each get call.
 */
package com.lorlelio.driver3.viewmodel;

import com.google.gson.Gson;
import com.lorlelio.driver3.interactors.OrderDetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailVM2_Factory implements Factory<OrderDetailVM2> {
  private final Provider<OrderDetailInteractor> interactorProvider;

  private final Provider<Gson> gsonProvider;

  public OrderDetailVM2_Factory(Provider<OrderDetailInteractor> interactorProvider,
      Provider<Gson> gsonProvider) {
    this.interactorProvider = interactorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderDetailVM2 get() {
    return newInstance(interactorProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static OrderDetailVM2_Factory create(Provider<OrderDetailInteractor> interactorProvider,
      Provider<Gson> gsonProvider) {
    return new OrderDetailVM2_Factory(interactorProvider, gsonProvider);
  }

  /**
   * Calls the injected constructor directly with ready instances, bypassing the providers.
   */
  public static OrderDetailVM2 newInstance(OrderDetailInteractor interactor, Gson gson) {
    return new OrderDetailVM2(interactor, gson);
  }
}
