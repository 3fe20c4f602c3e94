package app.mainlevel.coroutines

/**
 * Continuation — coins use case sonucunu LiveData'ya yazar.
 */
suspend fun getCoinsContinuation(viewModel: MainLevelViewModel) {
    val result = viewModel.getCoinsUseCase.repository.getCoins()
    // Written only after the suspending repository call returns its result.
    viewModel.coinsLiveData.value = result
}
