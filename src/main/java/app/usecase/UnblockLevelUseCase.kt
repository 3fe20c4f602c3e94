package app.usecase

import gamerepository.GameRepository

/**
 * Gives the main level screen the repository for unblocking a main level.
 */
class UnblockLevelUseCase(val repository: GameRepository)
