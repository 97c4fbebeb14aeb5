/*
 * Tests signing out against a local backend, with the feature built from dependency injection the
 * way the app builds it. setUp starts the backend, then opens an "activity" Toothpick scope under
 * the app's scope, binding a live Activity, a MessageView that records shown messages, and
 * singleton AuthorizationFeature and CustomerRepository. The test signs in over SignInApi with the
 * code the backend recorded, hands the token to AuthorizationFeature, then logs out, polling with
 * await because the state changes arrive after accept returns. tearDown closes the scopes and
 * stops the backend, so each test starts with fresh singletons.
 */
package com.privovik.squire.ribs.auth_flow

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import app.di.MessageView
import backend.Backend
import com.privovik.resources.Text
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.repositories.CustomerRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Scope
import toothpick.config.Module
import toothpick.Toothpick

/**
 * The sign-in jobs against the backend stand-in, each feature made as its builder makes it, from the app's scope
 * (SquireApp) under a stand-in for MainActivity's scope (AppActivityModule's bindings that these features use).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class SignInJobsTest {
    private lateinit var backend: Backend
    private lateinit var scope: Scope
    private lateinit var activity: Activity
    /**
     * Collects every message the features show; a message given as a resource id is wrapped as a
     * ResText with no format arguments.
     */
    private val shown = mutableListOf<Text>()

    @Before
    fun setUp() {
        backend = Backend.startForApp()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The "activity" scope is a child of the app's scope, so any type not bound here resolves
        // from the app's bindings.
        scope = Toothpick.openScopes(SquireApp.instance, "activity").installModules(object : Module() {
            init {
                bind(Activity::class.java).toInstance(activity)
                bind(MessageView::class.java).toInstance(object : MessageView {
                    override fun showMessage(messageId: Int) { shown.add(Text.ResText(messageId, emptyList())) }
                    override fun showText(message: Text) { shown.add(message) }
                })
                // Singleton, so the test's getInstance returns the same feature that other classes
                // in this scope receive.
                bind(AuthorizationFeature::class.java).singleton()
                bind(CustomerRepository::class.java).singleton()
            }
        })
    }

    @After
    fun tearDown() {
        // Closing the app's scope also drops its "activity" child and the singletons it holds.
        Toothpick.closeScope(SquireApp.instance)
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Polls for up to 10 s: each pass drains the main looper's queued tasks, then sleeps 20 ms so
     * work on other threads can finish. A condition that is already true returns at once; on
     * timeout, the failure message carries the backend's request log.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; backend: ${backend.log()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signing out ends the server session and leaves the app signed out. */
    @Test
    fun signOut() {
        val tokens = scope.getInstance(api.auth.TokenProvider::class.java)
        val signInApi = scope.getInstance(SignInApi::class.java)
        // The customerId from the code request is what the code sign-in needs.
        val customerId = signInApi.requestAuthCodeByMail(SignInApi.EmailRequestCodeRequest("", "alex@example.com")).blockingGet().customerId
        val auth = signInApi.signInWithEmailCode(SignInApi.SignInWithEmailCodeRequest(customerId, backend.lastCodeSentTo("alex@example.com")!!)).blockingGet()
        val feature = scope.getInstance(AuthorizationFeature::class.java)
        // The token and customer from the real sign-in response go into the feature, as a
        // completed sign-in would.
        feature.accept(AuthorizationFeature.AuthorizationAction.SignedInAction(auth.token, auth.customer))
        await("the signed-in state") { feature.state.state is AuthState.SignedInState }
        // Reaching the signed-in state also stores the token in the shared TokenProvider.
        assertEquals(auth.token, tokens.token)

        feature.accept(AuthorizationFeature.AuthorizationAction.LogoutAction)
        await("the signed-out state") { feature.state.state is AuthState.LoggedOutState }

        // Logging out must reach the server, which answers 204.
        assertTrue(backend.log().any { it.startsWith("POST /v1/logout ") && it.endsWith("204") })
        assertNull(tokens.token)
    }
}
