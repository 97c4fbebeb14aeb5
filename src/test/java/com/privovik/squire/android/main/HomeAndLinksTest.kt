package com.privovik.squire.android.main

import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/** The app from its start (MainActivity under Robolectric, the backend stand-in behind it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class HomeAndLinksTest {

    /** J1: the home screen loads the app brand's shops and lists them. */
    @Test
    fun homeListsTheBrandsShops() = RunningApp().use { app ->
        // The shops come a moment after the first texts.
        val end = System.currentTimeMillis() + 10_000
        while ("Squire SoHo" !in app.texts() && System.currentTimeMillis() < end) app.settle()
        println("J1 shown: ${app.texts()}")
        assertTrue(app.backend.log().toString(), app.backend.log().any { "GET /v1/home?brandId=brand-squire" in it })
        app.view("Squire SoHo")
        app.view("Squire Williamsburg")
        Unit
    }
}
