package app.privinia.coroutines

/**
 * Continuation — major level id'ye ait minor seviyeleri yükler.
 */
suspend fun minorLevelsContinuation(viewModel: MinorLevelsViewModel, majorLevelId: Int) {
    // Only minor levels for the given majorLevelId are fetched before publishing.
    val result = viewModel.getLevelsUseCase.getLevels(majorLevelId)
    viewModel.levelsLiveData.value = result
}
