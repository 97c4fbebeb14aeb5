package webviewer

import android.content.Intent
import android.webkit.WebView
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.buttons.CloseButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp

/** From the drawer, "Privacy policy" opens the privacy page in the app's web viewer (its close button closes it); "Contact support" writes an e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class PrivacyLinkTest {

    @Test
    fun drawerOpensThePrivacyPage() {
        RunningApp().use { app ->
            app.click(R.id.menu_privacy)

            val page = app.shown().filterIsInstance<WebView>().single()
            assertEquals("https://example.com/privacy", shadowOf(page).lastLoadedUrl)
            app.view("Privacy policy")

            // The close button pops the page, as Back does: home shows again.
            app.shown().single { it is CloseButton }.performClick()
            app.settle()
            assertTrue(app.shown().none { it is WebView })
            app.waitFor("Squire SoHo")
            app.view("Squire SoHo")
        }
    }

    @Test
    fun contactSupportWritesToTheSupportAddress() {
        RunningApp().use { app ->
            app.click(R.id.menu_support)

            val mail = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, mail.action)
            assertEquals(listOf("support@localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Customer: 0"))
        }
    }
}
