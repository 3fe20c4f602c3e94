/*
 * Keeps its use cases as public vals so that the top-level continuation functions it is handed to,
 * such as getLevelsContinuation and unblockMainLevelContinuation, can call them. The three
 * LiveData fields start without a value.
 */
package app.mainlevel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.game.MainLevel
import app.usecase.GetAllLevelsUseCase
import app.usecase.GetCoinsUseCase
import app.usecase.UnblockLevelUseCase

/**
 * State of the main levels screen: the main levels, the coins and the completed players of all
 * levels.
 */
class MainLevelViewModel(
    val getCoinsUseCase: GetCoinsUseCase,
    val getAllLevelsUseCase: GetAllLevelsUseCase,
    val unblockLevelUseCase: UnblockLevelUseCase
) : ViewModel() {

    val levelsLiveData = MutableLiveData<List<MainLevel>>()
    val coinsLiveData = MutableLiveData<Int>()
    val completedLevels = MutableLiveData<Int>()

    /**
     * Suspends until the unblock finishes, so it must be called from a coroutine.
     */
    suspend fun unblockMainLevel(levelId: Int) = unblockMainLevelContinuation(this, levelId)
}
