/*
 * Sends game moments to Firebase Analytics as events. Events tied to a player carry its playerId
 * and name as parameters; the rest carry none.
 */
package app.storage

import android.os.Bundle
import app.game.GameSnapshot
import app.game.PlayerWithTransfers
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The game's analytics: what the player opens, asks for and solves, as events.
 */
class AnalyticsDataSource(private val analytics: FirebaseAnalytics) {

    fun logEvent(name: String) = analytics.logEvent(name, null)


    /** A player's screen was opened. */
    fun logLevelStart(players: PlayerWithTransfers) = log("level_start", players)

    /** A player was solved. */
    fun logLevelEnd(players: PlayerWithTransfers) = log("level_end", players)

    /** The hint sheet was opened on a player. */
    fun logHintOpen(players: PlayerWithTransfers) = log("hint_open", players)

    /** A hint was bought. */
    fun logHintBought(snapshot: GameSnapshot) {
        // A snapshot without players logs nothing, while logHintRefused always logs.
        snapshot.players?.let { log("hint_bought", it) }
    }

    /** A hint was refused. */
    fun logHintRefused() = logEvent("hint_refused")

    private fun log(name: String, players: PlayerWithTransfers) {
        // getPlayer() may give null; the event is then still sent, with an empty bundle.
        val player = players.getPlayer()?.player
        analytics.logEvent(name, Bundle().apply {
            player?.let {
                putInt("player", it.playerId)
                putString("name", it.name)
            }
        })
    }
}
