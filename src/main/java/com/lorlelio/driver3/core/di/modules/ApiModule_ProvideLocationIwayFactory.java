/*
 * Supplies LocationIwayApi by taking a Context from its provider and passing it to
 * ApiModule.provideLocationIway. The Context is the only dependency.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.api.LocationIwayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLocationIwayFactory implements Factory<LocationIwayApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideLocationIwayFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationIwayApi get() {
    // The Context is fetched on every call rather than stored, so the provider decides which
    // instance is used.
    return provideLocationIway(module, contextProvider.get());
  }

  public static ApiModule_ProvideLocationIwayFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideLocationIwayFactory(module, contextProvider);
  }

  public static LocationIwayApi provideLocationIway(ApiModule instance, Context context) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationIway(context));
  }
}
