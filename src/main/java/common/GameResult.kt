/*
 * A repository outcome with no payload: Success holds nothing despite its type parameter.
 */
package common

/**
 * Outcome of a repository action: success, or an error with the message shown to the player.
 */
sealed class GameResult<out T> {
    class Success<out T> : GameResult<T>()
    /**
     * As a GameResult<Nothing>, an Error fits any GameResult<T> through the out variance.
     */
    class Error(val exception: Throwable, val message: String) : GameResult<Nothing>()
}
