/*
 * Builds the Api binding by resolving a Gson, an OkHttpClient and a Context, then handing them to
 * ApiModule.provideDriverApi. The client comes from its own provider, so this binding depends on
 * whatever supplies OkHttpClient in the graph. The static method lets the module call run without
 * a factory instance.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.lorlelio.driver3.core.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideDriverApiFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideDriverApiFactory(ApiModule module,
      Provider<Gson> gsonProvider,Provider<OkHttpClient> clientProvider,Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Api get() {
    // Providers are read in argument order on each call, and nothing is cached here.
    return provideDriverApi(module, gsonProvider.get(), clientProvider.get(), contextProvider.get());
  }

  public static ApiModule_ProvideDriverApiFactory create(ApiModule module,
      Provider<Gson> gsonProvider,Provider<OkHttpClient> clientProvider,Provider<Context> contextProvider) {
    return new ApiModule_ProvideDriverApiFactory(module, gsonProvider, clientProvider, contextProvider);
  }

  public static Api provideDriverApi(ApiModule instance, Gson gson, OkHttpClient client,
      Context context) {
    // A null return from the module fails at once with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDriverApi(gson, client, context));
  }
}
