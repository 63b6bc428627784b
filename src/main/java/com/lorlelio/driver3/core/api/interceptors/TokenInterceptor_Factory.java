package com.lorlelio.driver3.core.api.interceptors;

import com.lorlelio.driver3.interactors.TokenInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TokenInterceptor instances to Dagger. get() asks the stored provider for a
 * TokenInteractor and hands it to newInstance, so each call builds a new interceptor. create()
 * wraps a provider, and newInstance() builds from a value already in hand.
 */
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<TokenInteractor> tokenInteractorProvider;

  public TokenInterceptor_Factory(Provider<TokenInteractor> tokenInteractorProvider) {
    this.tokenInteractorProvider = tokenInteractorProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(tokenInteractorProvider.get());
  }

  public static TokenInterceptor_Factory create(
      Provider<TokenInteractor> tokenInteractorProvider) {
    return new TokenInterceptor_Factory(tokenInteractorProvider);
  }

  public static TokenInterceptor newInstance(TokenInteractor tokenInteractor) {
    return new TokenInterceptor(tokenInteractor);
  }
}
