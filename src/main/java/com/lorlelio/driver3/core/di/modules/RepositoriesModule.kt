/*
 * Maps each repository interface to its Impl so that consumers depend only on the interface. All
 * six are @Singleton, so each repository is created once per AppComponent and shared.
 */
package com.lorlelio.driver3.core.di.modules

import com.lorlelio.driver3.core.repositories.CommonWebRepository
import com.lorlelio.driver3.core.repositories.CommonWebRepositoryImpl
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.core.repositories.DriverRepositoryImpl
import com.lorlelio.driver3.core.repositories.LocationRepository
import com.lorlelio.driver3.core.repositories.LocationRepositoryImpl
import com.lorlelio.driver3.core.repositories.LoginRepository
import com.lorlelio.driver3.core.repositories.LoginRepositoryImpl
import com.lorlelio.driver3.core.repositories.PaymentRepository
import com.lorlelio.driver3.core.repositories.PaymentRepositoryImpl
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.core.repositories.TripsRepositoryImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepositoriesModule {

    /**
     * Dagger builds each Impl itself, so every Impl class needs an injectable constructor.
     */
    @Singleton
    @Binds
    fun loginRepository(loginRepositoryImpl: LoginRepositoryImpl): LoginRepository

    @Singleton
    @Binds
    fun driverRepository(driverRepositoryImpl: DriverRepositoryImpl): DriverRepository

    @Singleton
    @Binds
    fun locationRepository(locationRepositoryImpl: LocationRepositoryImpl): LocationRepository

    @Singleton
    @Binds
    fun paymentRepository(paymentRepositoryImpl: PaymentRepositoryImpl): PaymentRepository

    /**
     * The parameter is named phoneApi but is a CommonWebRepositoryImpl. Dagger uses only its type.
     */
    @Singleton
    @Binds
    fun commonWebRepository(phoneApi: CommonWebRepositoryImpl): CommonWebRepository

    @Singleton
    @Binds
    fun tripRepository(tripsRepositoryImpl: TripsRepositoryImpl): TripsRepository
}
