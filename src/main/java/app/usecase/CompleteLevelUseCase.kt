/*
 * Completes a player of a main level; the repository takes the same two ids in the opposite order.
 */
package app.usecase

import gamerepository.GameRepository

class CompleteLevelUseCase(private val gameRepo: GameRepository) {

    suspend fun execute(mainLevelId: Int, playerId: Int) {
        gameRepo.completeLevel(playerId, mainLevelId)
    }
}
