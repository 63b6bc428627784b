/*
 * Supplies GeofencySharedPref instances to Dagger. Each get() takes a Context from the held
 * provider and passes it to newInstance, which builds a new GeofencySharedPref. create() is the
 * static way to build this factory.
 */
package com.lorlelio.driver3.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofencySharedPref_Factory implements Factory<GeofencySharedPref> {
  private final Provider<Context> contextProvider;

  public GeofencySharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofencySharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static GeofencySharedPref_Factory create(Provider<Context> contextProvider) {
    return new GeofencySharedPref_Factory(contextProvider);
  }

  public static GeofencySharedPref newInstance(Context context) {
    return new GeofencySharedPref(context);
  }
}
