/*
 * Wires a ChatApplozicVM from three collaborators: get() resolves ChatManager, ChatInteractor and
 * MainInteractor through their providers and hands them, with the module, to
 * provideChatApplozicViewModel. That static method calls the module's method with the same three
 * arguments and turns a null result into a NullPointerException. The providers sit unresolved in
 * final fields, so constructing the factory resolves nothing.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.ChatInteractor;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;
import com.lorlelio.driver3.viewmodel.ChatApplozicVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChatApplozicVM through ViewModelsModule.provideChatApplozicViewModel from ChatManager, ChatInteractor, MainInteractor.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideChatApplozicViewModelFactory implements Factory<ChatApplozicVM> {
  private final ViewModelsModule module;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public ViewModelsModule_ProvideChatApplozicViewModelFactory(ViewModelsModule module, Provider<ChatManager> chatManagerProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<MainInteractor> mainInteractorProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public ChatApplozicVM get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // ChatManager, ChatInteractor, MainInteractor; if one throws, the later ones are never asked.
    return provideChatApplozicViewModel(module, chatManagerProvider.get(), chatInteractorProvider.get(), mainInteractorProvider.get());
  }

  public static ViewModelsModule_ProvideChatApplozicViewModelFactory create(ViewModelsModule module, Provider<ChatManager> chatManagerProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<MainInteractor> mainInteractorProvider) {
    return new ViewModelsModule_ProvideChatApplozicViewModelFactory(module, chatManagerProvider, chatInteractorProvider, mainInteractorProvider);
  }

  /**
   * The three dependencies are passed by position, so this order must match the module method's
   * parameters.
   */
  public static ChatApplozicVM provideChatApplozicViewModel(ViewModelsModule instance, ChatManager chatManager, ChatInteractor chatInteractor, MainInteractor mainInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatApplozicViewModel(chatManager, chatInteractor, mainInteractor));
  }
}
