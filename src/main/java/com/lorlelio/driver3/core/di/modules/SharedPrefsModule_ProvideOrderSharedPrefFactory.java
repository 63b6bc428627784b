/*
 * Supplies OrderSharedPref by passing a provider-resolved Context to
 * SharedPrefsModule.provideOrderSharedPref. The factory keeps only the module and the Context
 * provider and builds nothing until get is called.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.OrderSharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_ProvideOrderSharedPrefFactory implements Factory<OrderSharedPref> {
  private final SharedPrefsModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefsModule_ProvideOrderSharedPrefFactory(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderSharedPref get() {
    // The Context is looked up on each call, and the module is asked for a new result every time.
    return provideOrderSharedPref(module, contextProvider.get());
  }

  public static SharedPrefsModule_ProvideOrderSharedPrefFactory create(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefsModule_ProvideOrderSharedPrefFactory(module, contextProvider);
  }

  public static OrderSharedPref provideOrderSharedPref(SharedPrefsModule instance,
      Context context) {
    // A null wrapper from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderSharedPref(context));
  }
}
