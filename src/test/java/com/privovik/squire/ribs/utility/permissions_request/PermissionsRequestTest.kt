package com.privovik.squire.ribs.utility.permissions_request

import android.app.Activity
import android.content.SharedPreferences
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.permissions.PermissionType
import app.permissions.PermissionsInput
import app.permissions.PermissionsOutput
import app.permissions.PermissionsRequestComponent
import com.badoo.ribs.android.ActivityStarter
import com.badoo.ribs.android.ActivityStarterImpl
import com.badoo.ribs.android.PermissionRequester
import com.badoo.ribs.android.PermissionRequesterImpl
import com.badoo.ribs.core.builder.BuildContext
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J41: the location permission screen explains why, sends to settings once refused for good, and reports a grant. */
@RunWith(RobolectricTestRunner::class)
class PermissionsRequestTest {

    @Test
    fun explainsThenOffersSettingsThenReportsTheGrant() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preferences = activity.getSharedPreferences("permissions-test", 0)
        val inputs = PublishRelay.create<PermissionsInput>()
        val outputs = mutableListOf<PermissionsOutput>()
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        val node = PermissionsRequestBuilder(object : PermissionsRequestComponent {
            override fun getPreferences(): SharedPreferences = preferences
            override fun getStates(): ObservableSource<PermissionsInput> = inputs
            override fun getEvents() = Consumer<PermissionsOutput> { outputs += it }
            override fun getPermissionRequester(): PermissionRequester = PermissionRequesterImpl(activity)
            override fun getRouter(): ActivityStarter = ActivityStarterImpl(activity)
        }).build(BuildContext.root(null), PermissionsRequestBuilder.Params(PermissionType.LOCATION))
        node.onAttach()
        node.attachToView(parent)
        node.onStart()

        inputs.accept(PermissionsInput.PermissionsInputCheck)
        assertTrue(texts(parent).containsAll(listOf(activity.getString(R.string.title_location), activity.getString(R.string.reasoning_locations))))

        preferences.edit().putBoolean(PermissionType.LOCATION.permission, true).commit()
        inputs.accept(PermissionsInput.PermissionsInputCheck)
        assertTrue(texts(parent).contains(activity.getString(R.string.denied_locations)))
        assertEquals(emptyList<PermissionsOutput>(), outputs)

        shadowOf(activity.application).grantPermissions(PermissionType.LOCATION.permission)
        inputs.accept(PermissionsInput.PermissionsInputCheck)
        assertEquals(listOf<PermissionsOutput>(PermissionsOutput.PermissionGranted), outputs)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
