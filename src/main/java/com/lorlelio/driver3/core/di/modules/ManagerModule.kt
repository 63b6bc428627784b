/*
 * Binds ChatManager to ChatManagerImpl as one instance per component for every consumer that
 * injects the interface.
 */
package com.lorlelio.driver3.core.di.modules

import com.lorlelio.driver3.utils.rtmtutorial.ChatManager
import com.lorlelio.driver3.utils.rtmtutorial.ChatManagerImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ManagerModule {

    @Binds
    @Singleton
    fun bindsChatManager(impl: ChatManagerImpl): ChatManager
}
