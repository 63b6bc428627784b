/*
 * Supplies MapSettingsSharedPref by handing a provider-resolved Context to
 * SharedPrefsModule.providesMapSettingsSharedPref. The factory stores the module and the Context
 * provider and defers every call to the module until get runs, so several gets may produce several
 * instances unless scoping is added around it.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.MapSettingsSharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_ProvidesMapSettingsSharedPrefFactory implements Factory<MapSettingsSharedPref> {
  private final SharedPrefsModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefsModule_ProvidesMapSettingsSharedPrefFactory(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapSettingsSharedPref get() {
    // The Context provider is read again on each call.
    return providesMapSettingsSharedPref(module, contextProvider.get());
  }

  public static SharedPrefsModule_ProvidesMapSettingsSharedPrefFactory create(
      SharedPrefsModule module, Provider<Context> contextProvider) {
    return new SharedPrefsModule_ProvidesMapSettingsSharedPrefFactory(module, contextProvider);
  }

  public static MapSettingsSharedPref providesMapSettingsSharedPref(SharedPrefsModule instance,
      Context context) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMapSettingsSharedPref(context));
  }
}
