/*
 * Supplies TimeSharedPref instances to Dagger. Each get() takes a Context from the held provider
 * and builds a new TimeSharedPref through newInstance. create() wraps a provider in a factory.
 */
package com.lorlelio.driver3.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSharedPref_Factory implements Factory<TimeSharedPref> {
  private final Provider<Context> contextProvider;

  public TimeSharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeSharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static TimeSharedPref_Factory create(Provider<Context> contextProvider) {
    return new TimeSharedPref_Factory(contextProvider);
  }

  public static TimeSharedPref newInstance(Context context) {
    return new TimeSharedPref(context);
  }
}
