package com.talnetix.guesstheplayer.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Provides the view model factory; each view model is added to the map, keyed by its class
 * (@IntoMap @ClassKey).
 */
@Module
abstract class AppModule {

    @Binds
    abstract fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Multibinds
    abstract fun viewModels(): Map<Class<*>, ViewModel>
}
