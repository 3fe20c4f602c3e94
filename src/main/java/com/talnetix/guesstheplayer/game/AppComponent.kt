/*
 * The Dagger component over AppModule and GameModule; App holds the only instance. Each inject
 * method fills a screen's @Inject fields from the graph, so a screen with no method here cannot be
 * injected.
 */
package com.talnetix.guesstheplayer.game

import android.app.Application
import com.talnetix.guesstheplayer.game.view.game.GameFragment
import com.talnetix.guesstheplayer.game.view.mainlevel.MainLevelFragment
import com.talnetix.guesstheplayer.game.view.privinia.PriviNiaFragment
import com.talnetix.guesstheplayer.game.view.success.SuccessFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The app's object graph; each screen that injects its ViewModelProvider.Factory has an inject
 * method here.
 */
@Singleton
@Component(modules = [AppModule::class, GameModule::class])
interface AppComponent {
    fun inject(fragment: MainLevelFragment)
    fun inject(fragment: PriviNiaFragment)

    fun inject(fragment: GameFragment)

    fun inject(fragment: app.hint.HintFragment)

    fun inject(fragment: SuccessFragment)

    @Component.Factory
    interface Factory {
        // The Application passed in is bound into the graph, and that is where DatabaseModule and
        // GameModule get it.
        fun create(@BindsInstance application: Application): AppComponent
    }
}
