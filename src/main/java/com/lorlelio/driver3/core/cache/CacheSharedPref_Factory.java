/*
 * Supplies CacheSharedPref instances to Dagger. Each get() pulls a Context from the stored
 * provider and builds a new CacheSharedPref through newInstance. create() wraps a provider in a
 * factory.
 */
package com.lorlelio.driver3.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheSharedPref_Factory implements Factory<CacheSharedPref> {
  private final Provider<Context> contextProvider;

  public CacheSharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheSharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static CacheSharedPref_Factory create(Provider<Context> contextProvider) {
    return new CacheSharedPref_Factory(contextProvider);
  }

  public static CacheSharedPref newInstance(Context context) {
    return new CacheSharedPref(context);
  }
}
