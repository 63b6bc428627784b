/*
 * Provides PhoneManager built from the component's bound Context, once per component because of
 * @Singleton.
 */
package com.lorlelio.driver3.core.di.modules

import android.content.Context

import com.lorlelio.driver3.utils.PhoneManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ServicesModule {

    @Singleton
    @Provides
    fun providePhoneManager(
        context: Context
    ): PhoneManager {
        return PhoneManager(context)
    }
}
