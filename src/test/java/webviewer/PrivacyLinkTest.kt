package webviewer

import android.content.Intent
import android.webkit.WebView
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp

/** J42: from the drawer, "Privacy policy" opens the privacy page in the app's web viewer; "Contact support" writes an e-mail. */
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
