/*
 * Binds each interactor interface to its Impl class. Code that asks for the interface receives the
 * implementation Dagger constructs. Dagger must be able to build every Impl itself, so each needs
 * an injectable constructor. A request for an interface missing here fails at compile time. All
 * bindings are @Singleton, so each interactor is one instance shared across the component,
 * including those AppComponent exposes.
 */
package com.lorlelio.driver3.core.di.modules

import com.lorlelio.driver3.interactors.AlarmInteractor
import com.lorlelio.driver3.interactors.AlarmInteractorImpl
import com.lorlelio.driver3.interactors.ArchiveOrderInteractor
import com.lorlelio.driver3.interactors.ArchiveOrderInteractorImpl
import com.lorlelio.driver3.interactors.ChatInteractor
import com.lorlelio.driver3.interactors.ChatInteractorImpl
import com.lorlelio.driver3.interactors.CheckUpdateInteractor
import com.lorlelio.driver3.interactors.CheckUpdateInteractorImpl
import com.lorlelio.driver3.interactors.CountryCodeInteractor
import com.lorlelio.driver3.interactors.CountryCodeInteractorImpl
import com.lorlelio.driver3.interactors.FirebaseMessagingInteractor
import com.lorlelio.driver3.interactors.FirebaseMessagingInteractorImpl
import com.lorlelio.driver3.interactors.InputMoneyInteractor
import com.lorlelio.driver3.interactors.InputMoneyInteractorImpl
import com.lorlelio.driver3.interactors.LocServiceInteractor
import com.lorlelio.driver3.interactors.LocServiceInteractorImpl
import com.lorlelio.driver3.interactors.LocaleChangedInteractor
import com.lorlelio.driver3.interactors.LocaleChangedInteractorImpl
import com.lorlelio.driver3.interactors.LoginInteractor
import com.lorlelio.driver3.interactors.LoginInteractorImpl
import com.lorlelio.driver3.interactors.MainInteractor
import com.lorlelio.driver3.interactors.MainInteractorImpl
import com.lorlelio.driver3.interactors.NavPathInteractor
import com.lorlelio.driver3.interactors.NavPathInteractorImpl
import com.lorlelio.driver3.interactors.OrderDetailInteractor
import com.lorlelio.driver3.interactors.OrderDetailInteractorImpl
import com.lorlelio.driver3.interactors.OrderListInteractor
import com.lorlelio.driver3.interactors.OrderListInteractorImpl
import com.lorlelio.driver3.interactors.PushWorkerInteractor
import com.lorlelio.driver3.interactors.PushWorkerInteractorImpl
import com.lorlelio.driver3.interactors.SplashInteractor
import com.lorlelio.driver3.interactors.SplashInteractorImpl
import com.lorlelio.driver3.interactors.TokenInteractor
import com.lorlelio.driver3.interactors.TokenInteractorImpl
import com.lorlelio.driver3.interactors.TrackInteractor
import com.lorlelio.driver3.interactors.TrackInteractorImpl
import com.lorlelio.driver3.interactors.TripInteractor
import com.lorlelio.driver3.interactors.TripInteractorImpl
import com.lorlelio.driver3.interactors.ViewPdfInteractor
import com.lorlelio.driver3.interactors.ViewPdfInteractorImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface InteractorsModule {

    /**
     * ApiModule's provideClient gives this instance to both TokenInterceptor and
     * OAuthAuthenticator. AppComponent exposes the same one.
     */
    @Singleton
    @Binds
    fun tokenInteractor(impl: TokenInteractorImpl): TokenInteractor

    @Singleton
    @Binds
    fun orderListInteractor(impl: OrderListInteractorImpl): OrderListInteractor

    @Singleton
    @Binds
    fun archiveOrderInteractor(impl: ArchiveOrderInteractorImpl): ArchiveOrderInteractor

    /**
     * AppComponent's chatInteractor() returns this same singleton.
     */
    @Singleton
    @Binds
    fun chatInteractor(impl: ChatInteractorImpl): ChatInteractor

    @Singleton
    @Binds
    fun firebaseMessagingInteractor(impl: FirebaseMessagingInteractorImpl): FirebaseMessagingInteractor

    @Singleton
    @Binds
    fun orderDetailInteractor(impl: OrderDetailInteractorImpl): OrderDetailInteractor

    @Singleton
    @Binds
    fun checkUpdateInteractor(impl: CheckUpdateInteractorImpl): CheckUpdateInteractor

    @Singleton
    @Binds
    fun navPathInteractor(impl: NavPathInteractorImpl): NavPathInteractor

    /**
     * AppComponent's locServiceInteractor property returns this same instance.
     */
    @Singleton
    @Binds
    fun locServiceInteractor(impl: LocServiceInteractorImpl): LocServiceInteractor

    /**
     * AppComponent's mainInteractor() returns this same singleton.
     */
    @Singleton
    @Binds
    fun mainInteractor(impl: MainInteractorImpl): MainInteractor

    @Singleton
    @Binds
    fun alarmInteractor(impl: AlarmInteractorImpl): AlarmInteractor

    @Singleton
    @Binds
    fun countryCodeInteractor(impl: CountryCodeInteractorImpl): CountryCodeInteractor

    @Singleton
    @Binds
    fun loginInteractor(impl: LoginInteractorImpl): LoginInteractor

    @Singleton
    @Binds
    fun trackInteractor(impl: TrackInteractorImpl): TrackInteractor

    @Singleton
    @Binds
    fun localeChangedReceiver(impl: LocaleChangedInteractorImpl): LocaleChangedInteractor

    /**
     * AppComponent's tripInteractor and archiveOrderInteractor properties return the instances
     * bound in this module.
     */
    @Singleton
    @Binds
    fun tripInteractor(impl: TripInteractorImpl): TripInteractor

    @Singleton
    @Binds
    fun inputMoneyInteractor(impl: InputMoneyInteractorImpl): InputMoneyInteractor

    /**
     * AppComponent exposes this as pushWorkerInteractor, the same instance every injected consumer
     * gets.
     */
    @Singleton
    @Binds
    fun pushWorkerInteractor(impl: PushWorkerInteractorImpl): PushWorkerInteractor

    @Singleton
    @Binds
    fun viewPdfInteractor(impl: ViewPdfInteractorImpl): ViewPdfInteractor

    @Singleton
    @Binds
    fun splashInteractor(impl: SplashInteractorImpl): SplashInteractor
}
