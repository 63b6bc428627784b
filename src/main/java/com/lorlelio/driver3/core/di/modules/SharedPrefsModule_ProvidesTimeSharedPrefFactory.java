/*
 * Supplies TimeSharedPref from a Context through SharedPrefsModule.providesTimeSharedPref. Like
 * the other preference factories here, it holds no instance and depends only on the Context
 * provider and the module object.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.TimeSharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_ProvidesTimeSharedPrefFactory implements Factory<TimeSharedPref> {
  private final SharedPrefsModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefsModule_ProvidesTimeSharedPrefFactory(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeSharedPref get() {
    // Every get resolves the Context and reaches the module afresh, so no instance is kept between
    // calls.
    return providesTimeSharedPref(module, contextProvider.get());
  }

  public static SharedPrefsModule_ProvidesTimeSharedPrefFactory create(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefsModule_ProvidesTimeSharedPrefFactory(module, contextProvider);
  }

  public static TimeSharedPref providesTimeSharedPref(SharedPrefsModule instance, Context context) {
    // Rejects a null module return with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeSharedPref(context));
  }
}
