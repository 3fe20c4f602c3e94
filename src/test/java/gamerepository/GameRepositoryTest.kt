/*
 * Checks GameRepositoryImpl against an in-memory Room database filled by SeedCallback, both
 * directly and through CompleteLevelUseCase and GetLevelsUseCase. JUnit builds a new instance per
 * test, so each test starts from a fresh seed, and the database is closed after each test. Results
 * are read back through the repository's coins, levels and players. setCoins sets an exact coin
 * total by adding the difference through the DAO, so hint prices can be tested one coin below and
 * exactly at their value.
 */
package gamerepository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.game.Player
import app.usecase.CompleteLevelUseCase
import app.usecase.GetLevelsUseCase
import com.talnetix.guesstheplayer.game.data.db.AppDatabase
import com.talnetix.guesstheplayer.game.data.db.SeedCallback
import common.GameResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import levelitem.LevelItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addCallback(SeedCallback(context)).build()
    /**
     * The repository shares the same in-memory database's DAOs that setCoins writes through.
     */
    private val repo = GameRepositoryImpl(db.gameDao, db.playerDao)

    @After
    fun close() = db.close()

    /**
     * Follows the level's nested players down to the Player entity for that id.
     */
    private suspend fun player(id: Int): Player = repo.getLevel(id).players.player.player

    private suspend fun setCoins(coins: Int) {
        // The difference may be negative: going from 50 coins to 34 adds -16.
        val add = coins - repo.getCoins()
        // Run on the IO dispatcher because Room rejects queries on the main thread unless told
        // otherwise.
        withContext(Dispatchers.IO) { db.gameDao.addCoins(add) }
    }

    @Test
    fun servesTheGame() = runBlocking {
        val level = repo.getLevel(2)
        assertEquals("Cristiano Ronaldo", level.players.player.player.name)
        assertEquals(50, level.stats.coins)
        // The seed holds three level groups, in this order.
        assertEquals(listOf("Beginner", "Amateur", "Professional"), repo.getLevels().map { it.name })
        assertEquals(65, repo.getTeams().size)
        CompleteLevelUseCase(repo).execute(1, 2)
        // Completing player 2 pays 25 coins (50 to 75).
        assertEquals(75, repo.getCoins())
        assertEquals(1, repo.getLevels()[0].completed)
        val items = GetLevelsUseCase(repo).getLevels(1)
        assertEquals(LevelItem(2, "Cristiano Ronaldo", true), items[1])
        assertEquals(listOf(false, true, false, false), items.map { it.guessed })
        // rateApp pays 100 (75 to 175), and adWatched below pays 35 (175 to 210).
        repo.rateApp()
        assertEquals(175, repo.getCoins())
        repo.adWatched()
        assertEquals(210, repo.getCoins())
        repo.unblockLevel(2).blockingAwait()
        // A blocked value of 1 means locked; unblocking level 2 leaves only the third group
        // locked.
        assertEquals(listOf(0, 0, 1), repo.getLevels().map { it.blocked })
    }

    @Test
    fun hintCostsItsPriceAndAPriceBuysIt() = runBlocking {
        // hint type, price, the player's flag that it sets
        val hints = listOf<Triple<Int, Int, (Player) -> Int>>(
            Triple(0, 35, { it.defense }), Triple(1, 40, { it.speed }),
            Triple(2, 40, { it.passing }), Triple(4, 100, { it.shooting }))
        // For each hint, one coin short is refused with no charge and the flag stays 0. The exact
        // price succeeds, leaves 0 coins and sets the flag on player 3.
        for ((type, price, flag) in hints) {
            setCoins(price - 1)
            val refused = repo.getHint(type, 3)
            assertEquals("Not enough coins", (refused as GameResult.Error).message)
            assertEquals(price - 1, repo.getCoins())
            assertEquals(0, flag(player(3)))
            setCoins(price)
            assertTrue(repo.getHint(type, 3) is GameResult.Success)
            assertEquals(0, repo.getCoins())
            assertEquals(1, flag(player(3)))
        }
        // Player 4 is untouched, so a hint sets flags only on the player it names.
        assertEquals(listOf(0, 0, 0, 0, 0), player(4).let { listOf(it.attack, it.defense, it.speed, it.passing, it.shooting) })
    }

    @Test
    fun unknownHintTypeIsRefused() = runBlocking {
        setCoins(500)
        // Type 3 lies between the valid types 2 and 4 and is refused like out-of-range types.
        for (type in listOf(3, 5, -1)) {
            assertEquals("Not valid Hint", (repo.getHint(type, 1) as GameResult.Error).message)
        }
        // A refused hint costs nothing.
        assertEquals(500, repo.getCoins())
        assertEquals(listOf(0, 0, 0, 0, 0), player(1).let { listOf(it.attack, it.defense, it.speed, it.passing, it.shooting) })
    }

    @Test
    fun completingALevelTwiceCountsTwice() = runBlocking {
        repo.completeLevel(1, 1)
        repo.completeLevel(1, 1)
        // Each completion pays again: 50 + 25 + 25 = 100, and the completed count reaches 2.
        assertEquals(100, repo.getCoins())
        assertEquals(listOf(2, 0, 0), repo.getLevels().map { it.completed })
        // Completing player 1 sets its attack flag.
        assertEquals(1, player(1).attack)
    }

    @Test
    fun unblockingOpensOnlyThatLevelAndStaysOpen() = runBlocking {
        repo.unblockLevel(3).blockingAwait()
        repo.unblockLevel(3).blockingAwait()
        // Together with servesTheGame, this shows the seed starts as [0, 1, 1]: unblocking 3
        // clears only the third entry, and a second call changes nothing.
        assertEquals(listOf(0, 1, 0), repo.getLevels().map { it.blocked })
    }
}
