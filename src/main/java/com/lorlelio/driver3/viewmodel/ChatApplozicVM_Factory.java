/*
 * Supplies ChatApplozicVM instances for dependency injection from three providers. Each get call
 * fetches a ChatManager, a ChatInteractor and a MainInteractor, in that order, and passes them to
 * newInstance, which calls the constructor directly. Every call therefore builds a separate view
 * model with its own subscriptions and LiveData. create wraps the constructor for static use.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.ChatInteractor;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatApplozicVM_Factory implements Factory<ChatApplozicVM> {
  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public ChatApplozicVM_Factory(Provider<ChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public ChatApplozicVM get() {
    // The arguments follow the constructor's parameter order; their types all differ, so a
    // misordering would not compile.
    return newInstance(chatManagerProvider.get(), chatInteractorProvider.get(), mainInteractorProvider.get());
  }

  public static ChatApplozicVM_Factory create(Provider<ChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new ChatApplozicVM_Factory(chatManagerProvider, chatInteractorProvider, mainInteractorProvider);
  }

  public static ChatApplozicVM newInstance(ChatManager chatManager, ChatInteractor chatInteractor,
      MainInteractor mainInteractor) {
    return new ChatApplozicVM(chatManager, chatInteractor, mainInteractor);
  }
}
