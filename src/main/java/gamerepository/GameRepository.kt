/*
 * Suspend API shared by the use cases and view models; of its methods, only getHint reports its
 * outcome as a GameResult.
 */
package gamerepository

import app.game.GameSnapshot
import app.game.MainLevel
import app.game.PlayerHolder
import app.game.TransferEntry
import common.GameResult
import io.reactivex.Completable

/**
 * The game's data: levels, players and their careers, coins and hints.
 */
interface GameRepository {
    suspend fun getTeams(): List<TransferEntry>
    suspend fun getLevel(playerId: Int): GameSnapshot
    suspend fun getCoins(): Int
    suspend fun getLevels(): List<MainLevel>
    suspend fun fetchPlayers(mainLevel: Int): List<PlayerHolder>
    suspend fun unblockLevel(level: Int): Completable
    /**
     * Takes the player id first, then the main level id; CompleteLevelUseCase swaps its own
     * arguments to match.
     */
    suspend fun completeLevel(playerId: Int, mainLevelId: Int)
    suspend fun getHint(type: Int, playerId: Int): GameResult<Unit>
    suspend fun rateApp()
    suspend fun adWatched()
}
