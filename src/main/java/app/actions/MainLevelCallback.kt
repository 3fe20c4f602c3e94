/*
 * An RxJava Action whose run launches getLevelsContinuation in the view model's own scope, so run
 * returns at once and the reload is cancelled together with the view model.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.mainlevel.coroutines.MainLevelViewModel
import app.mainlevel.coroutines.getLevelsContinuation
import io.reactivex.functions.Action
import kotlinx.coroutines.launch

/**
 * Runs once a main level has been unblocked: reloads the main levels, so the list shows it open.
 */
class MainLevelCallback(private val viewModel: MainLevelViewModel) : Action {

    override fun run() {
        viewModel.viewModelScope.launch { getLevelsContinuation(viewModel) }
    }
}
