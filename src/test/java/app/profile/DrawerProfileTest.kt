package app.profile

import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.network.apis.CustomerApi
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * The drawer's "View profile" shows the signed-in customer's name, e-mail and phone; an edited first name is
 * saved at the backend; the notification settings (closed with Back, then opened again) save the switched cancellation push channel
 * and close; back (or the close) leaves the profile for home; a first photo replaces the default avatar.
 * From the profile the e-mail and the phone change with the code the backend sent (the phone's after a
 * wrong code is refused), and the password's two steps take the current and the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerProfileTest {

    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }

    @Test
    fun profileSavesTheNameAndTheNotificationSettings() {
        RunningApp().use { app ->
            val client = TestClient()
            val customerId = client.signIn(app.backend, "alex@example.com")
            val customers = client.retrofit.create(CustomerApi::class.java)
            val customer = customers.getCustomer(null).blockingGet()
            val before = customers.getCustomerNotifications(customerId).blockingGet().customer.notifications
            app.signIn(client.tokens.token, customer)

            app.click(R.id.viewProfile)
            assertEquals(listOf("Your profile", "AM", "Alex", "Morgan", "alex@example.com", "(212) 555-0199", "Change phone number", "Notifications", "Change password"), app.texts())

            // The keyboard opens on the name (the save button shows with it), the new name is typed and saved.
            (app.activity as MainActivity).dismissEvents.accept(true)
            app.type("Alex", "Sam")
            app.tap("Save")
            assertTrue(app.backend.log().toString(), "PUT /v1/customer/$customerId/name -> 200" in app.backend.log())
            assertEquals(listOf("Your profile", "SM", "Sam", "Morgan"), app.texts().take(4))

            // The sheet's rows tell each notification's channels; Back closes it (none of it stays) and it opens again.
            app.tap("Notifications")
            val channels = listOf("Email", "Text message", "Push notification")
            assertEquals(listOf("Notifications") + listOf("New appointment", "Appointment updated", "Appointment cancelled").flatMap { listOf(it) + channels } + "Save", app.texts().takeLast(14))
            app.activity.onBackPressed()
            app.settle()
            assertTrue(app.shown().none { it.id == R.id.overlayCard || it.id == R.id.confirmPush || it.id == R.id.save })
            assertNull(app.activity.findViewById(R.id.rib_edit_notifications))
            app.tap("Notifications")
            // The last row (cancellation push), scrolled to by a finger, switches its channel, its dot's look with it, and the
            // sheet stays open until Save, in reach at its foot.
            fun dot() = (app.shown().single { it.id == R.id.cancelPush } as TextView).compoundDrawablesRelative[2].current
            val look = dot()
            app.tap(app.shown().single { it.id == R.id.cancelPush })
            assertEquals(!before.cancel.push, app.shown().single { it.id == R.id.cancelPush }.isSelected)
            assertNotSame(look, dot())
            app.tap(app.shown().filterIsInstance<PrimaryButton>().single { it.id == R.id.save }.button)
            Thread.sleep(1_000) // the profile closes the saved settings a second later
            app.settle()
            assertFalse(app.shown().any { it.id == R.id.cancelPush })

            app.activity.onBackPressed()
            app.settle()
            assertTrue(app.shown().none { it.id == R.id.editName })
            app.view("Squire SoHo")

            // What the backend now holds (read with a session of its own: the app's token has moved on).
            client.signIn(app.backend, "alex@example.com")
            assertEquals("Sam Morgan", customers.getCustomer(null).blockingGet().run { "$firstName $lastName" })
            val saved = customers.getCustomerNotifications(customerId).blockingGet().customer.notifications
            assertEquals(before.copy(cancel = before.cancel.copy(push = !before.cancel.push)), saved)
        }
    }

    /** The profile's close (X) leaves it for home. */
    @Test
    fun profileClosesWithItsX() {
        RunningApp().use { app ->
            openProfile(app)
            app.tap(app.shown().single { it.id == R.id.close })
            assertTrue(app.shown().none { it.id == R.id.editName })
            app.waitFor("Squire SoHo")
            app.view("Squire SoHo")
        }
    }

    /**
     * A customer with the default avatar picks a first photo of their own; it replaces the default at the backend.
     * A second photo replaces the first, in the same profile and after it is opened again: the backend holds only it.
     */
    @Test
    fun profileSetsAFirstPhotoAndReplacesIt() {
        RunningApp().use { app ->
            Robolectric.setupContentProvider(OnePicture::class.java, "media")
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
            shadowOf(app.activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(PNG) }
            shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            openProfile(app)
            val client = TestClient()
            client.signIn(app.backend, "alex@example.com")
            fun photos() = client.retrofit.create(CustomerApi::class.java).getCustomer(null).blockingGet().photos.map { it.id }

            pickAPhoto(app)
            val log = app.backend.log()
            assertTrue(log.toString(), "DELETE /v1/customer/cust-alex/avatar/default-avatar -> 204" in log)
            assertTrue(log.toString(), "POST /v1/customer/cust-alex/avatar -> 200" in log)
            val first = photos().single()
            assertTrue(first, first.startsWith("photo-"))

            pickAPhoto(app)
            assertTrue(app.backend.log().toString(), "DELETE /v1/customer/cust-alex/avatar/$first -> 204" in app.backend.log())
            val second = photos().single()
            assertTrue(second, second != first && second.startsWith("photo-"))

            app.shown().single { it.id == R.id.close }.performClick()
            app.settle()
            app.click(R.id.viewProfile)
            pickAPhoto(app)
            assertTrue(app.backend.log().toString(), "DELETE /v1/customer/cust-alex/avatar/$second -> 204" in app.backend.log())
            assertTrue(photos().single() !in listOf("default-avatar", first, second))
        }
    }

    /** A picked photo whose content can't be read uploads nothing and leaves the chooser open; picked again once readable, it is set. */
    @Test
    fun anUnreadablePhotoUploadsNothingAndTheNextPickIsSet() {
        RunningApp().use { app ->
            Robolectric.setupContentProvider(OnePicture::class.java, "media")
            shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            openProfile(app)
            app.tap(app.shown().single { it.id == R.id.changeAvatar })
            Thread.sleep(300) // the profile opens the chooser 300 ms after the grant
            app.settle()
            fun picture() = app.shown().filterIsInstance<RecyclerView>().single { it.id == R.id.choosePictureGrid }.getChildAt(0)
            picture().performClick()
            app.settle()
            assertTrue(app.backend.log().toString(), app.backend.log().none { it.startsWith("POST /v1/customer/cust-alex/avatar") })
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
            shadowOf(app.activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(PNG) }
            picture().performClick()
            app.settle()
            assertTrue(app.backend.log().toString(), "POST /v1/customer/cust-alex/avatar -> 200" in app.backend.log())
        }
    }

    /** Picks the media store's picture from the profile's photo chooser; the chooser closes with the upload. */
    private fun pickAPhoto(app: RunningApp) {
        app.tap(app.shown().single { it.id == R.id.changeAvatar })
        Thread.sleep(300) // the profile opens the chooser 300 ms after the grant
        app.settle()
        app.shown().filterIsInstance<RecyclerView>().single { it.id == R.id.choosePictureGrid }.getChildAt(0).performClick()
        app.settle()
        assertTrue(app.shown().none { it.id == R.id.choosePictureGrid })
    }

    /** The media store with one PNG picture (id 1). */
    class OnePicture : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "_display_name", "date_modified", "_size", "mime_type")).apply {
                addRow(arrayOf<Any>(1L, "/sdcard/DCIM/me.png", "me.png", 1_700_000_000, PNG.size, "image/png"))
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Signs the app in as alex (as its sign-in flow ends) and opens "View profile" from the drawer. */
    private fun openProfile(app: RunningApp) {
        val client = TestClient()
        client.signIn(app.backend, "alex@example.com")
        val customer = client.retrofit.create(CustomerApi::class.java).getCustomer(null).blockingGet()
        app.signIn(client.tokens.token, customer)
        app.click(R.id.viewProfile)
    }

    /** Types the code the backend sent to [target] into the code step, verifies it and waits for the edit to close. */
    private fun verify(app: RunningApp, target: String, shownWhenSaved: String) {
        app.shown().filterIsInstance<VerificationCodeTextfield>().single().input.setText(app.backend.lastCodeSentTo(target))
        app.settle()
        app.click("Verify")
        app.waitFor(shownWhenSaved)
        Thread.sleep(1_000) // the verified edit closes a second later
        app.settle()
    }

    @Test
    fun profileChangesTheEmailWithTheCodeSentToIt() {
        RunningApp().use { app ->
            openProfile(app)
            // The e-mail row is hidden on each render (ProfileViewImpl); its click still opens the e-mail edit.
            app.click(R.id.editEmail)
            app.shown().filterIsInstance<LabeledInput>().single().editText.setText("sam@example.com")
            app.settle()
            app.click("Save")
            verify(app, "sam@example.com", "sam@example.com")
            assertEquals(listOf("Your profile", "AM", "Alex", "Morgan", "sam@example.com", "(212) 555-0199", "Change phone number", "Notifications", "Change password"), app.texts())
            assertTrue(app.backend.log().toString(), "POST /v1/customer/email/verify -> 200" in app.backend.log())
        }
    }

    @Test
    fun profileChangesThePhoneWithTheSmsCode() {
        RunningApp().use { app ->
            openProfile(app)
            app.tap("Change phone number")
            app.type("2125550199", "3125550177")
            // A finger on the editor's margin beside Save, over the Notifications row beneath, changes nothing there.
            val save = IntArray(2).also(app.view("Save")::getLocationInWindow)
            app.tap(save[0] / 2f, save[1] + app.view("Save").height / 2f)
            assertTrue(app.shown().none { it.id == R.id.overlayCard })
            // The number is handed on by the keyboard's action key (the field has no accept button).
            (app.view("3125550177") as EditText).onEditorAction(EditorInfo.IME_ACTION_NEXT)
            app.settle()
            app.click("Save")
            // The code step's X goes back to the number, where a new one is typed and a finger on Save opens its code step.
            app.tap(app.shown().single { it.id == R.id.onboardingStepsClose })
            app.type("3125550177", "3125550188")
            (app.view("3125550188") as EditText).onEditorAction(EditorInfo.IME_ACTION_NEXT)
            app.settle()
            app.tap("Save")
            // A wrong code is refused and said so; the code that came by SMS still saves the number.
            val sent = app.backend.lastCodeSentTo("+13125550188")!!
            app.tap(app.shown().filterIsInstance<VerificationCodeTextfield>().single().input) // a finger on the code field
            app.shown().filterIsInstance<VerificationCodeTextfield>().single().input.setText(if (sent == "000000") "111111" else "000000")
            app.settle()
            app.click("Verify")
            app.waitFor("The code is not valid")
            app.view("The code is not valid")
            assertTrue(app.backend.log().toString(), app.backend.log().last { "phone-change/verify" in it }.endsWith("-> 400"))
            verify(app, "+13125550188", "(312) 555-0188")
            assertEquals(listOf("Your profile", "AM", "Alex", "Morgan", "alex@example.com", "(312) 555-0188", "Change phone number", "Notifications", "Change password"), app.texts())
        }
    }

    @Test
    fun profilePasswordStepsTakeTheCurrentAndTheNewPassword() {
        RunningApp().use { app ->
            openProfile(app)
            app.tap("Change password")
            val current = app.shown().filterIsInstance<LabeledInput>().single()
            current.editText.setText("0ld-Secret1")
            app.settle()
            app.click("Continue")
            assertFalse(current.editText.isEnabled)
            app.shown().filterIsInstance<LabeledInput>().last().editText.setText("n3w-Secret1")
            app.settle()
            assertTrue(app.shown().filter { it.id == R.id.password8chars || it.id == R.id.passwordDigit || it.id == R.id.passwordLetter }.all { it.isSelected })
            app.view("Save")

            // Back leaves the new password for the current one, then the edit for the profile.
            app.activity.onBackPressed()
            app.settle()
            assertTrue(current.editText.isEnabled)
            app.activity.onBackPressed()
            app.settle()
            assertEquals(listOf("Your profile", "AM", "Alex", "Morgan", "alex@example.com", "(212) 555-0199", "Change phone number", "Notifications", "Change password"), app.texts())
        }
    }
}
