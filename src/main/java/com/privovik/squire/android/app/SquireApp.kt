package com.privovik.squire.android.app

import analytics.tracking.AnalyticsService
import android.app.Application
import android.content.Context
import app.logging2.CrashlyticsTree
import app.setup.AppModule
import app.setup.RxErrorHandler
import di.providers.DatabaseModule
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import toothpick.Scope
import timber.log.Timber
import toothpick.ktp.KTP

/**
 * The Application. Opens Toothpick's root scope, named by this instance as MainActivity's
 * ScopeViewModel and SquireMessagingService open it, with the app's modules, and hands it out to
 * the classes that are not injected.
 */
class SquireApp : Application() {

    val context: Context
        get() = applicationContext

    override fun onCreate() {
        super.onCreate()
        instance = this
        Realm.init(this)
        scope = KTP.openScope(this).installModules(AppModule(this), DatabaseModule(this))
        // Every log but a verbose one goes to Crashlytics (an error as a recorded exception).
        Timber.plant(CrashlyticsTree())
        // An error that no subscriber takes (a request failing after its screen has gone): network errors are dropped.
        RxJavaPlugins.setErrorHandler(RxErrorHandler.UNCAUGHT)
    }

    companion object {
        lateinit var instance: SquireApp

        lateinit var scope: Scope

        val context: Context
            get() = instance.applicationContext

        val analyticsService: AnalyticsService
            get() = scope.getInstance(AnalyticsService::class.java)

        @JvmStatic
        fun applicationInstance(): AnalyticsService = analyticsService
    }
}
