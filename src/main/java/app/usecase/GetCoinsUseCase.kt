package app.usecase

import gamerepository.GameRepository

/**
 * Gives the main level screen the repository for the coin balance.
 */
class GetCoinsUseCase(val repository: GameRepository)
