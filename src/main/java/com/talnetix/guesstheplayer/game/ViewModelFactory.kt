/*
 * Looks up the requested class in Dagger's map of providers and calls get to obtain a new
 * instance.
 */
package com.talnetix.guesstheplayer.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Creates the view models the screens ask for from the providers bound in AppModule.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only exact keys match: a class missing from the map, such as a subclass of a bound
        // class, throws.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")
        return creator.get() as T
    }
}
