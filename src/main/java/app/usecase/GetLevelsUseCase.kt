/*
 * Loads a level's players and maps each to a LevelItem; attack counts as true only when it equals
 * 1.
 */
package app.usecase

import gamerepository.GameRepository
import levelitem.LevelItem

class GetLevelsUseCase(private val gameRepo: GameRepository) {

    suspend fun getLevels(levelId: Int): List<LevelItem> {
        return gameRepo.fetchPlayers(levelId).map {
            LevelItem(
                it.player.playerId, it.player.name,
                it.player.attack == 1
            )
        }
    }
}
