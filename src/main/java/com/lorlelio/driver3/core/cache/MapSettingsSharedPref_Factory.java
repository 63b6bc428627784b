/*
 * Supplies MapSettingsSharedPref instances to Dagger. Each get() reads a Context from the stored
 * provider and builds a new MapSettingsSharedPref through newInstance. create() wraps the
 * provider, and newInstance() also serves callers that already hold a Context.
 */
package com.lorlelio.driver3.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapSettingsSharedPref_Factory implements Factory<MapSettingsSharedPref> {
  private final Provider<Context> contextProvider;

  public MapSettingsSharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapSettingsSharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static MapSettingsSharedPref_Factory create(Provider<Context> contextProvider) {
    return new MapSettingsSharedPref_Factory(contextProvider);
  }

  public static MapSettingsSharedPref newInstance(Context context) {
    return new MapSettingsSharedPref(context);
  }
}
