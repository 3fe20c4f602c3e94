package app.storage

import android.os.Bundle
import app.game.GameSnapshot
import app.game.PlayerWithTransfers
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The game's analytics: what the player opens, asks for and solves, as events.
 */
class PlayerStorage(private val analytics: FirebaseAnalytics) {

    fun logEvent(name: String) = analytics.logEvent(name, null)

    fun trackEvent(name: String) = logEvent(name)

    /** A player's screen was opened. */
    fun savePlayers(players: PlayerWithTransfers) = log("level_start", players)

    /** A player was solved. */
    fun removePlayers(players: PlayerWithTransfers) = log("level_end", players)

    /** The hint sheet was opened on a player. */
    fun trackPlayer(players: PlayerWithTransfers) = log("hint_open", players)

    /** A hint was bought. */
    fun saveSnapshot(snapshot: GameSnapshot) {
        snapshot.players?.let { log("hint_bought", it) }
    }

    /** A hint was refused. */
    fun clearSnapshot() = logEvent("hint_refused")

    private fun log(name: String, players: PlayerWithTransfers) {
        val player = players.getPlayer()?.player
        analytics.logEvent(name, Bundle().apply {
            player?.let {
                putInt("player", it.playerId)
                putString("name", it.name)
            }
        })
    }
}
