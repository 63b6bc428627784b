/*
 * Supplies SignInSharedPref through SharedPrefsModule.provideSignInSharedPref with a Context from
 * its provider. No work happens at construction; the module method runs only when get or the
 * static helper is called.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.SignInSharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_ProvideSignInSharedPrefFactory implements Factory<SignInSharedPref> {
  private final SharedPrefsModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefsModule_ProvideSignInSharedPrefFactory(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInSharedPref get() {
    // Each get resolves the Context and calls the module again, since no result is stored.
    return provideSignInSharedPref(module, contextProvider.get());
  }

  public static SharedPrefsModule_ProvideSignInSharedPrefFactory create(SharedPrefsModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefsModule_ProvideSignInSharedPrefFactory(module, contextProvider);
  }

  public static SignInSharedPref provideSignInSharedPref(SharedPrefsModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null for the sign-in preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInSharedPref(context));
  }
}
