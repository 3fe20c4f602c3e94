/*
 * Exposes its use case publicly beside a LiveData list of LevelItem, which holds no value until
 * something sets it.
 */
package app.privinia.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecase.GetLevelsUseCase
import levelitem.LevelItem

/**
 * State of the minor levels screen: the players of one main level.
 */
class MinorLevelsViewModel(val getLevelsUseCase: GetLevelsUseCase) : ViewModel() {

    val levelsLiveData = MutableLiveData<List<LevelItem>>()
}
