/*
 * Supplies OrderSharedPref instances to Dagger. Each get() pulls a Context from the stored
 * provider and builds a new OrderSharedPref through newInstance. create() wraps a provider in a
 * factory.
 */
package com.lorlelio.driver3.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSharedPref_Factory implements Factory<OrderSharedPref> {
  private final Provider<Context> contextProvider;

  public OrderSharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderSharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static OrderSharedPref_Factory create(Provider<Context> contextProvider) {
    return new OrderSharedPref_Factory(contextProvider);
  }

  public static OrderSharedPref newInstance(Context context) {
    return new OrderSharedPref(context);
  }
}
