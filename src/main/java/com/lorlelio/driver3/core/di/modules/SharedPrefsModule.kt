/*
 * Builds the five preference stores directly from the Context bound in AppComponent. Each is
 * @Singleton, so every consumer shares one instance per component.
 */
package com.lorlelio.driver3.core.di.modules

import android.content.Context

import com.lorlelio.driver3.core.cache.CacheSharedPref
import com.lorlelio.driver3.core.cache.MapSettingsSharedPref
import com.lorlelio.driver3.core.cache.OrderSharedPref
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.cache.TimeSharedPref

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SharedPrefsModule {

    @Singleton
    @Provides
    fun provideSignInSharedPref(
        context: Context
    ): SignInSharedPref {
        // AppComponent's signInSharedPref property returns this same instance.
        return SignInSharedPref(context)
    }

    @Singleton
    @Provides
    fun provideCacheSharedPref(
        context: Context
    ): CacheSharedPref {
        // AppComponent exposes this as cacheSharedPref.
        return CacheSharedPref(context)
    }

    @Singleton
    @Provides
    fun provideOrderSharedPref(
        context: Context
    ): OrderSharedPref {
        // Reached only by injection, because AppComponent does not expose it.
        return OrderSharedPref(context)
    }

    @Singleton
    @Provides
    fun providesMapSettingsSharedPref(
        context: Context
    ): MapSettingsSharedPref {
        return MapSettingsSharedPref(context)
    }

    @Singleton
    @Provides
    fun providesTimeSharedPref(
        context: Context
    ): TimeSharedPref {
        // AppComponent exposes this as timeSharedPref.
        return TimeSharedPref(context)
    }
}
