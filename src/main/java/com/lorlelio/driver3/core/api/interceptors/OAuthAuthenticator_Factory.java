/*
 * Supplies OAuthAuthenticator instances to Dagger. The three providers are held from construction;
 * each get() pulls one value from each provider and passes them to newInstance, so every call
 * builds a new authenticator. create() is the static way to build the factory from providers, and
 * newInstance() constructs directly from ready values.
 */
package com.lorlelio.driver3.core.api.interceptors;

import android.content.Context;

import com.lorlelio.driver3.core.api.RefreshApi;
import com.lorlelio.driver3.interactors.TokenInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthAuthenticator_Factory implements Factory<OAuthAuthenticator> {
  private final Provider<RefreshApi> refreshApiProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<Context> contextProvider;

  public OAuthAuthenticator_Factory(
      Provider<RefreshApi> refreshApiProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<Context> contextProvider) {
    this.refreshApiProvider = refreshApiProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuthAuthenticator get() {
    // Arguments are evaluated left to right, so refreshApi is resolved first, then
    // tokenInteractor, then context.
    return newInstance(refreshApiProvider.get(), tokenInteractorProvider.get(), contextProvider.get());
  }

  public static OAuthAuthenticator_Factory create(
      Provider<RefreshApi> refreshApiProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<Context> contextProvider) {
    return new OAuthAuthenticator_Factory(refreshApiProvider, tokenInteractorProvider, contextProvider);
  }

  public static OAuthAuthenticator newInstance(RefreshApi refreshApi,
      TokenInteractor tokenInteractor, Context context) {
    return new OAuthAuthenticator(refreshApi, tokenInteractor, context);
  }
}
