/*
 * Assembles a MainVM from four dependencies: get() resolves MainInteractor, ChatManager, Context
 * and SignInSharedPref through their providers, in that order, and passes them with the module to
 * provideMainViewModel. That static method forwards the same arguments by position to the module
 * and throws NullPointerException if the module returns null. All five references are final and
 * set by the constructor, so the wiring cannot change after creation.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;
import com.lorlelio.driver3.viewmodel.MainVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MainVM through ViewModelsModule.provideMainViewModel from MainInteractor, ChatManager, Context, SignInSharedPref.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideMainViewModelFactory implements Factory<MainVM> {
  private final ViewModelsModule module;

  /**
   * Holds the MainInteractor provider despite its field name; it feeds the first argument of the
   * module call.
   */
  private final Provider<MainInteractor> interceptorProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  public ViewModelsModule_ProvideMainViewModelFactory(ViewModelsModule module, Provider<MainInteractor> interceptorProvider, Provider<ChatManager> chatManagerProvider, Provider<Context> contextProvider, Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.contextProvider = contextProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public MainVM get() {
    // Four provider lookups run on every call; if any throws, the later ones are not asked and no
    // MainVM is built.
    return provideMainViewModel(module, interceptorProvider.get(), chatManagerProvider.get(), contextProvider.get(), signInSharedPrefProvider.get());
  }

  public static ViewModelsModule_ProvideMainViewModelFactory create(ViewModelsModule module, Provider<MainInteractor> interceptorProvider, Provider<ChatManager> chatManagerProvider, Provider<Context> contextProvider, Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new ViewModelsModule_ProvideMainViewModelFactory(module, interceptorProvider, chatManagerProvider, contextProvider, signInSharedPrefProvider);
  }

  /**
   * All four parameter types differ, so a reordering of arguments fails to compile rather than
   * passing the wrong object.
   */
  public static MainVM provideMainViewModel(ViewModelsModule instance, MainInteractor interceptor, ChatManager chatManager, Context context, SignInSharedPref signInSharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModel(interceptor, chatManager, context, signInSharedPref));
  }
}
