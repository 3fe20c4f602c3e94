package app.mainlevel.coroutines

/**
 * Continuation — all levels use case sonucunu LiveData'ya yazar.
 */
suspend fun getLevelsContinuation(viewModel: MainLevelViewModel) {
    val result = viewModel.getAllLevelsUseCase.repository.getLevels()
    // Published only once getLevels completes; a failure there leaves the LiveData unchanged.
    viewModel.levelsLiveData.value = result
}
