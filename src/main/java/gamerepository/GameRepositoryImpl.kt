/*
 * Wraps the game and player DAOs behind suspend functions, running every DAO call on
 * Dispatchers.IO. Reads hand back DAO results directly or, in getLevel, combine player detail with
 * game stats. Writes unlock and complete levels and change the coin balance. Hints, level
 * completion, rating and ads all change that same balance through gameDao.addCoins, and hints
 * charge it only after checking the stored total.
 */
package gamerepository

import app.game.GameSnapshot
import app.game.MainLevel
import app.game.PlayerHolder
import app.game.TransferEntry
import app.game.db.GameDao
import app.game.db.PlayerDao
import common.GameResult
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GameRepositoryImpl(
    private val gameDao: GameDao,
    private val playerDao: PlayerDao
): GameRepository {
    override suspend fun getTeams(): List<TransferEntry> = withContext(Dispatchers.IO) {
        playerDao.getTransfers()
    }

    /**
     * Stats are read before the player, in two separate IO calls that do not share a transaction.
     */
    override suspend fun getLevel(playerId: Int): GameSnapshot {
        val stats = withContext(Dispatchers.IO){ gameDao.getGameStats() }
        val detail = withContext(Dispatchers.IO) { playerDao.getPlayer(playerId) }
        return GameSnapshot(detail, stats)
    }

    override suspend fun getCoins(): Int = withContext(Dispatchers.IO) {
        gameDao.getCoins()
    }

    override suspend fun getLevels(): List<MainLevel> = withContext(Dispatchers.IO) {
        gameDao.getMainLevels()
    }

    override suspend fun fetchPlayers(mainLevel: Int): List<PlayerHolder> = withContext(Dispatchers.IO) {
        playerDao.getPlayersByMainLevel(mainLevel)
    }

    /**
     * The DAO write runs before Completable.complete() is built, so the returned Completable is
     * already finished and subscribing to it does no further work.
     */
    override suspend fun unblockLevel(level: Int) = withContext(Dispatchers.IO) {
        gameDao.unblockLevel(level)
        Completable.complete()
    }

    /**
     * Each call adds a flat 25 coins, so completing twice adds 50.
     */
    override suspend fun completeLevel(playerId: Int, mainLevelId: Int) = withContext(Dispatchers.IO) {
        gameDao.completeLevel(mainLevelId)
        gameDao.completePlayer(playerId)
        gameDao.addCoins(25)

    }

    override suspend fun getHint(type: Int, playerId: Int): GameResult<Unit> = withContext(Dispatchers.IO) {
        // The balance is read once, here, and the check and deduction below are separate DAO
        // calls.
        val snapshot = withContext(Dispatchers.IO){ gameDao.getGameStats() }
        // Hint types other than 0, 1, 2 and 4 return an error without touching the database or coins.
        when (type) {
            0 -> {
                // A balance equal to the price buys the hint: 35 coins buy this 35-coin hint.
                if (snapshot.coins >= 35) {
                    gameDao.markHintCountry(playerId)
                    gameDao.addCoins(-35)
                    GameResult.Success()
                } else {
                    GameResult.Error(Throwable(), "Not enough coins")
                }

            }

            // With 50 coins, a position hint passes the 40 check and leaves 10.
            1 -> {
                if (snapshot.coins >= 40) {
                    gameDao.addCoins(-40)
                    gameDao.markHintPosition(playerId)
                    GameResult.Success()
                } else {
                    GameResult.Error(Throwable(), "Not enough coins")

                }
            }

            2 -> {
                if (snapshot.coins >= 40) {
                    gameDao.addCoins(-40)
                    gameDao.markHintDorsal(playerId)
                    GameResult.Success()
                } else {
                    GameResult.Error(Throwable(), "Not enough coins")
                }
            }

            // Type 3 has no branch and falls through to the error case.
            4 -> {
                if (snapshot.coins >= 100) {
                    gameDao.addCoins(-100)
                    gameDao.markHintAnswer(playerId)
                    GameResult.Success()
                } else {
                    GameResult.Error(Throwable(), "Not enough coins")
                }
            }
            else -> {
                GameResult.Error(Throwable(), "Not valid Hint")
            }
        }

    }

    /**
     * Rating credits 100 coins on every call.
     */
    override suspend fun rateApp() = withContext(Dispatchers.IO) {
        gameDao.addCoins(100)
    }

    /**
     * Each watched ad credits 35 coins, the price of a type 0 hint.
     */
    override suspend fun adWatched() = withContext(Dispatchers.IO) {
        gameDao.addCoins(35)
    }

}
