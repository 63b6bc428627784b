/*
 * Declares the application's singleton Dagger graph. The listed modules supply network clients,
 * DAOs, repositories, interactors, view models, managers and preference stores. A caller must give
 * the Builder both a Context and an already-created RoomDB before build, because the modules take
 * them as parameters. The finished component fills @Inject members of the listed Android classes
 * through the inject overloads. It also hands out selected singletons directly.
 */
package com.lorlelio.driver3.core.di

import android.content.Context

import com.lorlelio.driver3.App
import com.lorlelio.driver3.core.cache.CacheSharedPref
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.cache.TimeSharedPref
import com.lorlelio.driver3.core.database.RoomDB
import com.lorlelio.driver3.core.di.modules.ApiModule
import com.lorlelio.driver3.core.di.modules.DatabaseModule
import com.lorlelio.driver3.core.di.modules.FirebaseModule
import com.lorlelio.driver3.core.di.modules.InteractorsModule
import com.lorlelio.driver3.core.di.modules.ManagerModule
import com.lorlelio.driver3.core.di.modules.RepositoriesModule
import com.lorlelio.driver3.core.di.modules.ServicesModule
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule
import com.lorlelio.driver3.core.di.modules.ViewModelsAbstractModule
import com.lorlelio.driver3.core.di.modules.ViewModelsModule
import com.lorlelio.driver3.interactors.ArchiveOrderInteractor
import com.lorlelio.driver3.interactors.ChatInteractor
import com.lorlelio.driver3.interactors.LocServiceInteractor
import com.lorlelio.driver3.interactors.LocaleChangedInteractor
import com.lorlelio.driver3.interactors.MainInteractor
import com.lorlelio.driver3.interactors.PushWorkerInteractor
import com.lorlelio.driver3.interactors.TokenInteractor
import com.lorlelio.driver3.interactors.TripInteractor
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService
import com.lorlelio.driver3.view.activity.LoginActivity
import com.lorlelio.driver3.view.activity.SplashActivity
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog
import com.lorlelio.driver3.view.fragment.MapGoFragmentV2

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        SharedPrefsModule::class,
        DatabaseModule::class,
        ApiModule::class,
        RepositoriesModule::class,
        InteractorsModule::class,
        ViewModelsModule::class,
        FirebaseModule::class,
        ViewModelsAbstractModule::class,
        ManagerModule::class,
        ServicesModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        /**
         * SharedPrefsModule, ServicesModule and ApiModule all receive this Context.
         */
        @BindsInstance
        fun context(context: Context): Builder

        /**
         * No module builds the database, so DatabaseModule's DAO providers use exactly the
         * instance passed here.
         */
        @BindsInstance
        fun database(roomDB: RoomDB): Builder
    }

    /**
     * Dagger injects by the declared parameter type, so a subclass passed here gets only the
     * members declared up to that type.
     */
    fun inject(app: App)

    fun inject(mapGoFragmentV2: MapGoFragmentV2)
    fun inject(loginActivity: LoginActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(inputMoneyBottomDialog: InputMoneyBottomDialog)
    fun inject(firebaseMessagingRouterService: FirebaseMessagingRouterService)

    /**
     * Properties and functions such as chatInteractor() are both provision methods. Each returns
     * the same scoped instance that injected classes receive.
     */
    val tokenInteractor: TokenInteractor

    val tripInteractor: TripInteractor

    val archiveOrderInteractor: ArchiveOrderInteractor

    val localeChangeInteractor: LocaleChangedInteractor

    fun chatInteractor(): ChatInteractor

    val locServiceInteractor: LocServiceInteractor

    fun mainInteractor(): MainInteractor

    /**
     * These are the same preference instances that SharedPrefsModule creates.
     */
    val signInSharedPref: SignInSharedPref

    val cacheSharedPref: CacheSharedPref

    val timeSharedPref: TimeSharedPref

    val pushWorkerInteractor: PushWorkerInteractor
}
