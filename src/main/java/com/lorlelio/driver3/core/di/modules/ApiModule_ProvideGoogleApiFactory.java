/*
 * Supplies GoogleMapsApi using only the ApiModule instance, so each get call simply asks the
 * module again.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.api.GoogleMapsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGoogleApiFactory implements Factory<GoogleMapsApi> {
  private final ApiModule module;

  public ApiModule_ProvideGoogleApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapsApi get() {
    return provideGoogleApi(module);
  }

  public static ApiModule_ProvideGoogleApiFactory create(ApiModule module) {
    return new ApiModule_ProvideGoogleApiFactory(module);
  }

  public static GoogleMapsApi provideGoogleApi(ApiModule instance) {
    // Throws a NullPointerException if the module returns null, which keeps null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApi());
  }
}
