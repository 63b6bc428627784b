package com.lorlelio.driver3.core.di.modules

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

/**
 * Dagger [MapKey] that keys a multibound [ViewModel] by its class, so a
 * ViewModelProvider.Factory can look up the [ViewModel] it has to create.
 */
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
)
/**
 * Runtime retention keeps the annotation visible to reflection; Dagger reads the KClass value as
 * the map key for each bound ViewModel.
 */
@MustBeDocumented
@MapKey
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
