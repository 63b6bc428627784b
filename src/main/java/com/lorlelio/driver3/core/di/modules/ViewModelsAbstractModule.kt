package com.lorlelio.driver3.core.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorlelio.driver3.viewmodel.LoginVM
import com.lorlelio.driver3.viewmodel.SplashVM

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Only LoginVM and SplashVM are put into the ViewModel map here. Each key must be unique, because
 * Dagger rejects duplicate map keys at compile time. Other ViewModels are provided as singletons
 * in ViewModelsModule.
 */
@Module
abstract class ViewModelsAbstractModule {

    /**
     * Used to bind our ViewModelProviderFactory
     * to ViewModelProvider.Factory
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory


    /**
     * @ViewModelKey(LoginVM::class) is a custom Dagger map key which acts as a custom qualifier.
     * @Binds as always is used to bind the implementation to the abstraction or interface.
     * @IntoMap is used to put this ViewModel into the Map
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginVM::class)
    internal abstract fun loginVM(viewModel: LoginVM): ViewModel


    /**
     * @ViewModelKey(SplashVM::class) is a custom Dagger map key which acts as a custom qualifier.
     * @Binds as always is used to bind the implementation to the abstraction or interface.
     * @IntoMap is used to put this ViewModel into the Map
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashVM::class)
    internal abstract fun splashVM(viewModel: SplashVM): ViewModel
}
