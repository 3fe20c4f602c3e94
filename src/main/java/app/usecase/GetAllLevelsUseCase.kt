package app.usecase

import gamerepository.GameRepository

/**
 * Gives the main level screen the repository for the main levels.
 */
class GetAllLevelsUseCase(val repository: GameRepository)
