/*
 * Builds the Dagger graph once when the application starts; screens reach it through getComponent.
 */
package com.talnetix.guesstheplayer.game

import android.app.Application

/**
 * The application: holds the Dagger component that the screens inject themselves from.
 */
class App : Application() {
    private lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
    }

    /**
     * Calling this before onCreate throws, since component is lateinit.
     */
    fun getComponent(): AppComponent = component
}
