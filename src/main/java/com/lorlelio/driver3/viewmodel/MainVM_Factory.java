/*
 * Dagger factory that builds MainVM from four providers. get() asks each provider for a value on
 * every call and passes them to newInstance, so each call produces a new MainVM, and whether the
 * dependencies are shared depends on how the providers are scoped. create is the static entry
 * point that wraps the providers, while newInstance builds the view model directly from ready
 * values without going through any provider.
 */
package com.lorlelio.driver3.viewmodel;

import android.content.Context;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<MainInteractor> interactorProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public MainVM_Factory(
      Provider<MainInteractor> interactorProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Context> contextProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.interactorProvider = interactorProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.contextProvider = contextProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public MainVM get() {
    // Arguments are passed in constructor order: interactor, chat manager, context, preferences.
    return newInstance(interactorProvider.get(), chatManagerProvider.get(), contextProvider.get(), signInSharedPrefProvider.get());
  }

  public static MainVM_Factory create(Provider<MainInteractor> interactorProvider,
      Provider<ChatManager> chatManagerProvider, Provider<Context> contextProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new MainVM_Factory(interactorProvider, chatManagerProvider, contextProvider, signInSharedPrefProvider);
  }

  public static MainVM newInstance(MainInteractor interactor, ChatManager chatManager,
      Context context, SignInSharedPref signInSharedPref) {
    return new MainVM(interactor, chatManager, context, signInSharedPref);
  }
}
