/*
 * Supplies SignInSharedPref instances to Dagger. Each get() pulls a Context from the stored
 * provider and builds a new SignInSharedPref through newInstance. create() wraps a provider in a
 * factory.
 */
package com.lorlelio.driver3.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInSharedPref_Factory implements Factory<SignInSharedPref> {
  private final Provider<Context> contextProvider;

  public SignInSharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInSharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static SignInSharedPref_Factory create(Provider<Context> contextProvider) {
    return new SignInSharedPref_Factory(contextProvider);
  }

  public static SignInSharedPref newInstance(Context context) {
    return new SignInSharedPref(context);
  }
}
