/*
 * Dagger wiring for the main and minor level screens. One repository is built over the database's
 * two DAOs and shared. Each view model provider wraps that repository in its use cases and adds
 * the view model to a map keyed by its class. ViewModelFactory reads that map to create whichever
 * view model a screen requests.
 */
package com.talnetix.guesstheplayer.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mainlevel.coroutines.MainLevelViewModel
import app.privinia.coroutines.MinorLevelsViewModel
import app.usecase.GetAllLevelsUseCase
import app.usecase.GetCoinsUseCase
import app.usecase.GetLevelsUseCase
import app.usecase.UnblockLevelUseCase
import com.talnetix.guesstheplayer.game.data.db.AppDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import gamerepository.GameRepository
import gamerepository.GameRepositoryImpl
import javax.inject.Singleton

/**
 * Provides the repository on the database and the view model factory; each view model is added to
 * the map, keyed by its class (@IntoMap @ClassKey).
 */
@Module(includes = [DatabaseModule::class])
abstract class AppModule {

    /**
     * A screen that asks for ViewModelProvider.Factory gets the singleton ViewModelFactory.
     */
    @Binds
    abstract fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Declares the map even if no entries are contributed, so the factory's map can always be
     * built.
     */
    @Multibinds
    abstract fun viewModels(): Map<Class<*>, ViewModel>

    companion object {
        @Provides
        @Singleton
        fun gameRepository(database: AppDatabase): GameRepository =
            GameRepositoryImpl(database.getGameDao(), database.getPlayerDao())

        @Provides
        @IntoMap
        @ClassKey(MainLevelViewModel::class)
        fun mainLevelViewModel(repository: GameRepository): ViewModel = MainLevelViewModel(
            GetCoinsUseCase(repository), GetAllLevelsUseCase(repository), UnblockLevelUseCase(repository)
        )

        @Provides
        @IntoMap
        @ClassKey(MinorLevelsViewModel::class)
        fun minorLevelsViewModel(repository: GameRepository): ViewModel =
            MinorLevelsViewModel(GetLevelsUseCase(repository))
    }
}
