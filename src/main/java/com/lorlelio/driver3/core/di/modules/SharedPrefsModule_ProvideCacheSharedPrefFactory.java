/*
 * Supplies CacheSharedPref through SharedPrefsModule.provideCacheSharedPref, using a Context
 * resolved from its provider. Each shared-preferences wrapper in this package has its own factory
 * of the same shape, all taking only a Context.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.CacheSharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_ProvideCacheSharedPrefFactory implements Factory<CacheSharedPref> {
  private final SharedPrefsModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefsModule_ProvideCacheSharedPrefFactory(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheSharedPref get() {
    // Calls into the module on every get, because this factory holds no built instance.
    return provideCacheSharedPref(module, contextProvider.get());
  }

  public static SharedPrefsModule_ProvideCacheSharedPrefFactory create(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefsModule_ProvideCacheSharedPrefFactory(module, contextProvider);
  }

  public static CacheSharedPref provideCacheSharedPref(SharedPrefsModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheSharedPref(context));
  }
}
