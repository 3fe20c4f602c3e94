/*
 * Asks the repository to unblock the given level and wraps the returned Completable so
 * MainLevelCallback runs when it terminates. It then subscribes with an EmptyCompletableObserver
 * so the work starts.
 */
package app.mainlevel.coroutines

import app.actions.MainLevelCallback
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.operators.completable.CompletableDoFinally

/**
 * Continuation — yeni ana level açma sonucunu dinler ve observer'a yönlendirir.
 */
suspend fun unblockMainLevelContinuation(
    viewModel: MainLevelViewModel,
    levelId: Int,
) {
    val result = viewModel.unblockLevelUseCase.repository.unblockLevel(levelId)
    val observer = MainLevelCallback(viewModel)
    val wrapper = CompletableDoFinally(result, observer)
    wrapper.subscribe(EmptyCompletableObserver())
}
