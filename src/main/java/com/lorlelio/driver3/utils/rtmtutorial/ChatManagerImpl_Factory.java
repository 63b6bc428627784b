/*
 * Creates ChatManagerImpl objects through the Dagger Factory interface. get() reads a Context from
 * the provider held since construction and passes it to newInstance, so every call builds a
 * separate ChatManagerImpl.
 */
package com.lorlelio.driver3.utils.rtmtutorial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatManagerImpl_Factory implements Factory<ChatManagerImpl> {
  private final Provider<Context> contextProvider;

  public ChatManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ChatManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ChatManagerImpl_Factory(contextProvider);
  }

  public static ChatManagerImpl newInstance(Context context) {
    return new ChatManagerImpl(context);
  }
}
