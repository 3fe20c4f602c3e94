/*
 * Adds GameViewModel to the same class-keyed map that AppModule's view models fill. It builds the
 * view model from the shared repository and an analytics source backed by FirebaseAnalytics.
 */
package com.talnetix.guesstheplayer.game

import android.app.Application
import androidx.lifecycle.ViewModel
import app.game.viewmodel.GameViewModel
import app.storage.AnalyticsDataSource
import app.usecase.CompleteLevelUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import gamerepository.GameRepository

/**
 * The game screen's view model, which the hint, success and end screens share with it.
 */
@Module
class GameModule {

    @Provides
    fun analyticsDataSource(application: Application) = AnalyticsDataSource(FirebaseAnalytics.getInstance(application))

    @Provides
    @IntoMap
    @ClassKey(GameViewModel::class)
    fun gameViewModel(repository: GameRepository, analyticsDataSource: AnalyticsDataSource): ViewModel =
        GameViewModel(repository, CompleteLevelUseCase(repository), analyticsDataSource)
}
