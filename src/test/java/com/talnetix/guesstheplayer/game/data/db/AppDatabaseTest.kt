/*
 * Checks the Room schema and the content SeedCallback loads, on an in-memory database built fresh
 * for each test instance and closed after it. Main-thread queries are allowed so DAO calls can be
 * asserted directly. The tests cover the seeded levels and stats, updates that touch only the rows
 * named, and player queries joined with country, transfers and teams.
 */
package com.talnetix.guesstheplayer.game.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.game.GameStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addCallback(SeedCallback(context)).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun opensWithItsTablesAndTheGameContent() {
        val levels = db.gameDao.mainLevels
        // Only the first of the three main levels starts open, and the unlock thresholds rise from
        // 0.
        assertEquals(listOf(0, 1, 1), levels.map { it.blocked })
        assertEquals(0, levels[0].levelsToUnblock)
        assertTrue(levels[1].levelsToUnblock in 1 until levels[2].levelsToUnblock)
        assertEquals(GameStats(1, 50, 0, 0, 0, 0), db.gameDao.gameStats)
        for (level in levels) {
            val players = db.playerDao.getPlayersByMainLevel(level.id.toInt()).map { it.player }
            // Each main level's levels column counts the players seeded for it.
            assertEquals(level.levels, players.size)
            for (player in players) {
                val career = db.playerDao.getPlayer(player.playerId)
                assertNotNull(career.player.country)
                assertNotNull(player.position)
                assertNotNull(player.squadNumber)
                assertTrue(career.transfers.isNotEmpty() && career.transfers.all { it.team != null })
            }
        }
    }

    @Test
    fun updatesReachTheirRowsOnly() {
        val dao = db.gameDao
        dao.addCoins(10)
        dao.completeLevel(1)
        dao.unblockLevel(2)
        dao.completePlayer(2)
        dao.markHintCountry(2)
        dao.markHintPosition(2)
        dao.markHintDorsal(2)
        dao.markHintAnswer(2)
        // The seeded 50 coins plus 10 give 60.
        assertEquals(60, dao.coins)
        assertEquals(listOf(1, 0, 0), dao.mainLevels.map { it.completed })
        // unblockLevel(2) clears the blocked flag of the second level only; the third stays
        // blocked.
        assertEquals(listOf(0, 0, 1), dao.mainLevels.map { it.blocked })
        val flags = { id: Int -> db.playerDao.getPlayer(id).player.player.let { listOf(it.attack, it.defense, it.speed, it.passing, it.shooting) } }
        // Five calls against player 2 set its five flags to 1, and player 1 is untouched.
        assertEquals(listOf(1, 1, 1, 1, 1), flags(2))
        assertEquals(listOf(0, 0, 0, 0, 0), flags(1))
    }

    @Test
    fun playerComesWithHisCountryAndClubs() {
        val messi = db.playerDao.getPlayer(1)
        assertEquals("Lionel Messi", messi.player.player.name)
        assertEquals("Argentina", messi.player.country.player)
        assertEquals(listOf("Barcelona B", "Barcelona", "Paris Saint-Germain", "Inter Miami"), messi.transfers.map { it.team.name })
        // Each transfer's end age matches the next one's start age, and the current club has a
        // null end.
        assertEquals(listOf(16, 17, 34, 36), messi.transfers.map { it.transfer.ageIni })
        assertEquals(listOf(17, 34, 36, null), messi.transfers.map { it.transfer.ageEnd })
        // An unknown id gives null rather than throwing.
        assertNull(db.playerDao.getPlayer(999))
    }

    @Test
    fun allTransfersComeWithTheirTeams() {
        val transfers = db.playerDao.transfers
        assertEquals(65, transfers.size)
        // Every transfer's joined team is the one its teamId points at.
        assertTrue(transfers.all { it.team != null && it.team.teamId == it.transfer.teamId.toLong() })
    }
}
