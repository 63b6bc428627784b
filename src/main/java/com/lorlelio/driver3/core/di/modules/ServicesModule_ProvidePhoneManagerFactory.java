/*
 * Supplies PhoneManager through ServicesModule.providePhoneManager, with a Context as its only
 * input. get resolves the Context lazily at call time. The static method serves callers that
 * already hold both the module and the Context.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.utils.PhoneManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvidePhoneManagerFactory implements Factory<PhoneManager> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ServicesModule_ProvidePhoneManagerFactory(ServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneManager get() {
    // The Context is fetched each time, so whichever instance the provider returns is the one
    // passed in.
    return providePhoneManager(module, contextProvider.get());
  }

  public static ServicesModule_ProvidePhoneManagerFactory create(ServicesModule module,
      Provider<Context> contextProvider) {
    return new ServicesModule_ProvidePhoneManagerFactory(module, contextProvider);
  }

  public static PhoneManager providePhoneManager(ServicesModule instance, Context context) {
    // A null PhoneManager from the module ends in a NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneManager(context));
  }
}
