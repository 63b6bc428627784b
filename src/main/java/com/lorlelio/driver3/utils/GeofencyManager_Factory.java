/*
 * Dagger factory for GeofencyManager: it holds providers for the context and the shared
 * preferences and builds a fresh instance on every get call, reading both providers each time.
 */
package com.lorlelio.driver3.utils;

import android.content.Context;

import com.lorlelio.driver3.core.cache.GeofencySharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofencyManager_Factory implements Factory<GeofencyManager> {
  private final Provider<Context> contextProvider;

  private final Provider<GeofencySharedPref> sharedPrefProvider;

  public GeofencyManager_Factory(Provider<Context> contextProvider,
      Provider<GeofencySharedPref> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public GeofencyManager get() {
    return newInstance(contextProvider.get(), sharedPrefProvider.get());
  }

  public static GeofencyManager_Factory create(Provider<Context> contextProvider,
      Provider<GeofencySharedPref> sharedPrefProvider) {
    return new GeofencyManager_Factory(contextProvider, sharedPrefProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers.
   */
  public static GeofencyManager newInstance(Context context, GeofencySharedPref sharedPref) {
    return new GeofencyManager(context, sharedPref);
  }
}
