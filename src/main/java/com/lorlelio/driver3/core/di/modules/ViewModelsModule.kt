/*
 * Builds the app's view models, plus GeofencyManager and BlockedService, for Dagger by passing
 * each constructor the dependencies it asks the graph for. Every method is marked @Singleton, so a
 * component scoped with that annotation creates each object once and hands the same instance to
 * every later injection point. The only dependency between these providers is that CheckUpdateVM
 * receives the BlockedService made by provideBlockedService. Everything else (interactors, caches,
 * ChatManager, Context, Gson, the DAO and the repository) has to be bound in other modules, or the
 * component fails to compile.
 */
package com.lorlelio.driver3.core.di.modules

import android.content.Context

import com.google.gson.Gson
import com.lorlelio.driver3.core.cache.GeofencySharedPref
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.interactors.AlarmInteractor
import com.lorlelio.driver3.interactors.ChatInteractor
import com.lorlelio.driver3.interactors.CheckUpdateInteractor
import com.lorlelio.driver3.interactors.InputMoneyInteractor
import com.lorlelio.driver3.interactors.MainInteractor
import com.lorlelio.driver3.interactors.NavPathInteractor
import com.lorlelio.driver3.interactors.OrderDetailInteractor
import com.lorlelio.driver3.interactors.OrderListInteractor
import com.lorlelio.driver3.interactors.TrackInteractor
import com.lorlelio.driver3.interactors.TripInteractor
import com.lorlelio.driver3.interactors.ViewPdfInteractor
import com.lorlelio.driver3.utils.GeofencyManager
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager
import com.lorlelio.driver3.viewmodel.AlarmVM
import com.lorlelio.driver3.viewmodel.BlockedService
import com.lorlelio.driver3.viewmodel.ChainsViewModel
import com.lorlelio.driver3.viewmodel.ChatApplozicVM
import com.lorlelio.driver3.viewmodel.CheckUpdateVM
import com.lorlelio.driver3.viewmodel.CloseChainViewModel
import com.lorlelio.driver3.viewmodel.IncomingAlertTripMessageVM
import com.lorlelio.driver3.viewmodel.IncomingTripMessageVM
import com.lorlelio.driver3.viewmodel.InputMoneyViewModel
import com.lorlelio.driver3.viewmodel.MainVM
import com.lorlelio.driver3.viewmodel.NavPathVM
import com.lorlelio.driver3.viewmodel.OrderDetailVM2
import com.lorlelio.driver3.viewmodel.OrderListVM2
import com.lorlelio.driver3.viewmodel.PushRecordVM
import com.lorlelio.driver3.viewmodel.SelfAssignmentViewModel
import com.lorlelio.driver3.viewmodel.TrackVM
import com.lorlelio.driver3.viewmodel.ViewPdfVM

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * A concrete class with instance methods, so Dagger needs an instance of it; because it has no
 * constructor arguments, Dagger can create that instance itself when the component is built.
 */
@Module
class ViewModelsModule {

    /**
     * MainVM takes four dependencies, and provideChatApplozicViewModel also requests its
     * ChatManager and MainInteractor types.
     */
    @Provides
    @Singleton
    fun provideMainViewModel(interceptor: MainInteractor, chatManager: ChatManager, context: Context, signInSharedPref: SignInSharedPref) =
            MainVM(interceptor, chatManager, context, signInSharedPref)

    @Provides
    @Singleton
    fun provideOrderListViewModel(interactor: OrderListInteractor) = OrderListVM2(interactor)

    @Provides
    @Singleton
    fun provideOrderDetailViewModel(interactor: OrderDetailInteractor, gson: Gson) = OrderDetailVM2(interactor, gson)

    @Provides
    @Singleton
    fun provideNavPathViewModel(interactor: NavPathInteractor) = NavPathVM(interactor)

    /**
     * Has no dependencies, so the view model is made with its no-argument constructor once per
     * component.
     */
    @Provides
    @Singleton
    fun provideIncomingTripMessageViewModel() = IncomingTripMessageVM()

    @Provides
    @Singleton
    fun provideIncomingAlertTripMessageViewModel() = IncomingAlertTripMessageVM()

    /**
     * The BlockedService argument is resolved through provideBlockedService in this same module.
     */
    @Provides
    @Singleton
    fun provideCheckUpdateViewModel(interactor: CheckUpdateInteractor, blockedService: BlockedService) = CheckUpdateVM(interactor, blockedService)

    @Provides
    @Singleton
    fun provideTrackViewModel(interactor: TrackInteractor) = TrackVM(interactor)

    @Provides
    @Singleton
    fun provideAlarmViewModel(interactor: AlarmInteractor) = AlarmVM(interactor)


    @Provides
    @Singleton
    fun provideGeofencyManager(context: Context, geofencySharedPref: GeofencySharedPref): GeofencyManager {
        return GeofencyManager(context, geofencySharedPref)
    }

    @Provides
    @Singleton
    fun providePushRecordViewModel(pushRecordsDAO: PushRecordsDAO) = PushRecordVM(pushRecordsDAO)

    /**
     * Built from the TripsRepository; as a singleton, the same BlockedService reaches
     * CheckUpdateVM and any other place that injects it.
     */
    @Provides
    @Singleton
    fun provideBlockedService(tripsRepository: TripsRepository, signInSharedPref: SignInSharedPref): BlockedService {
        return BlockedService(tripsRepository)
    }

    @Provides
    @Singleton
    fun provideViewPdfViewModel(interactor: ViewPdfInteractor) = ViewPdfVM(interactor)

    @Provides
    @Singleton
    fun provideInputMoneyViewModel(interactor: InputMoneyInteractor) = InputMoneyViewModel(interactor)

    /**
     * ChainsViewModel, SelfAssignmentViewModel and CloseChainViewModel are each built from a
     * TripInteractor taken from the graph.
     */
    @Provides
    @Singleton
    fun provideChainsViewModel(interactor: TripInteractor) = ChainsViewModel(interactor)

    @Provides
    @Singleton
    fun provideSelfAssignmentViewModel(interactor: TripInteractor) = SelfAssignmentViewModel(interactor)

    @Provides
    @Singleton
    fun provideCloseChainViewModel(interactor: TripInteractor) = CloseChainViewModel(interactor)


    @Provides
    @Singleton
    fun provideChatApplozicViewModel(chatManager: ChatManager, chatInteractor: ChatInteractor, mainInteractor: MainInteractor): ChatApplozicVM {
        return ChatApplozicVM(chatManager, chatInteractor, mainInteractor)
    }

}
