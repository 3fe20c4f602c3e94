/*
 * Exposes game screen state through LiveData fields and runs each action in viewModelScope, so
 * unfinished work is cancelled when the ViewModel is cleared. getLevel loads a snapshot into
 * levelLiveData, and completeLevel and getHint later read that held snapshot. Repository calls for
 * teams, ads and rating write their outcome to teamsLiveData or statusLiveData. A failed hint
 * request surfaces as an Exception in errorLiveData.
 */
package app.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.GameSnapshot
import app.game.TransferEntry
import common.GameResult as HintResult
import app.storage.AnalyticsDataSource
import app.usecase.CompleteLevelUseCase
import gamerepository.GameRepository
import kotlinx.coroutines.launch

class GameViewModel(
        val gameRepository: GameRepository,
        val completeLevelUC: CompleteLevelUseCase,
        @JvmField
        val analyticsDataSource: AnalyticsDataSource
) : ViewModel() {

    @JvmField
    val levelLiveData = MutableLiveData<GameSnapshot?>()
    val errorLiveData = MutableLiveData<Exception>()
    val statusLiveData = MutableLiveData<Int>()
    val teamsLiveData = MutableLiveData<List<TransferEntry>>()
    val adEvent = MutableLiveData<String>()

    fun getLevel(playerId: Int) {
        viewModelScope.launch {
            val level = gameRepository.getLevel(playerId)
            // postValue schedules the update, so levelLiveData.value may still show the previous
            // snapshot just after this line, which is why start logging reads the local level.
            levelLiveData.postValue(level)
            level.players?.let {
                analyticsDataSource.logLevelStart(it)
            }
        }
    }

    fun completeLevel(id: Int, score: Int) {
        viewModelScope.launch {
            // The end is logged from the held snapshot before that snapshot is cleared at the end
            // of this coroutine, and swapping the two would log nothing.
            levelLiveData.value?.players?.let {
                analyticsDataSource.logLevelEnd(it)
            }
            completeLevelUC.execute(id, score)
            levelLiveData.value = null
        }
    }

    fun trackEvent(eventName: String) {
        analyticsDataSource.logEvent(eventName)
    }

    fun getTeams() {
        viewModelScope.launch {
            teamsLiveData.value = gameRepository.getTeams()
        }
    }

    fun adWatched() {
        viewModelScope.launch {
            gameRepository.adWatched()
            statusLiveData.value = 6
        }
    }

    fun rateApp() {
        viewModelScope.launch {
            gameRepository.rateApp()
            statusLiveData.value = 5
        }
    }

    fun getHint(playerId: Int) {
        viewModelScope.launch {
            // The result is null when no level is held or getPlayer yields no player, and the null
            // branch then does nothing.
            when (val result = levelLiveData.value?.players?.getPlayer()?.player?.let { gameRepository.getHint(playerId, it.playerId) }) {
                is HintResult.Success -> {
                    levelLiveData.value?.also {
                        analyticsDataSource.logHintBought(it)
                    }
                    // Reload the level of the current player after the hint was granted
                    levelLiveData.value?.players?.getPlayer()?.player?.let {
                        getLevel(it.playerId)
                    }
                }
                is HintResult.Error -> {
                    // The refusal is logged only while a level is still held.
                    levelLiveData.value?.also {
                        analyticsDataSource.logHintRefused()
                    }
                    errorLiveData.value = Exception(result.message)
                }
                null -> {}
            }
        }
    }
}
