/*
 * Supplies the OkHttpClient binding. Each get call pulls a Context, a TokenInteractor and a
 * RefreshApi from their providers and passes them to ApiModule.provideClient. Whether one client
 * is reused or a new one is built each time depends on how this factory is wrapped, since it keeps
 * no instance of its own. The static provideClient does the same work for callers that already
 * hold the three arguments.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.api.RefreshApi;
import com.lorlelio.driver3.interactors.TokenInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RefreshApi> refreshApiProvider;

  public ApiModule_ProvideClientFactory(ApiModule module,
      Provider<Context> contextProvider,Provider<TokenInteractor> tokenInteractorProvider,Provider<RefreshApi> refreshApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.refreshApiProvider = refreshApiProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved afresh on every call, so their own scoping decides whether
    // shared instances are reused.
    return provideClient(module, contextProvider.get(), tokenInteractorProvider.get(), refreshApiProvider.get());
  }

  public static ApiModule_ProvideClientFactory create(ApiModule module,
      Provider<Context> contextProvider,Provider<TokenInteractor> tokenInteractorProvider,Provider<RefreshApi> refreshApiProvider) {
    return new ApiModule_ProvideClientFactory(module, contextProvider, tokenInteractorProvider, refreshApiProvider);
  }

  public static OkHttpClient provideClient(ApiModule instance, Context context,
      TokenInteractor tokenInteractor, RefreshApi refreshApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client never reaches code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(context, tokenInteractor, refreshApi));
  }
}
