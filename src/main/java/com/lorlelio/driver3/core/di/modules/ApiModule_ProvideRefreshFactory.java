/*
 * Supplies RefreshApi from a Context through ApiModule.provideRefresh. Its result is one of the
 * inputs that ApiModule_ProvideClientFactory needs to build the OkHttpClient.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.api.RefreshApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRefreshFactory implements Factory<RefreshApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideRefreshFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefreshApi get() {
    // Calls the module again on every get, since no instance is kept here.
    return provideRefresh(module, contextProvider.get());
  }

  public static ApiModule_ProvideRefreshFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideRefreshFactory(module, contextProvider);
  }

  public static RefreshApi provideRefresh(ApiModule instance, Context context) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRefresh(context));
  }
}
