package app.cards

import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/** J40: from the home screen's drawer, "Payment cards" opens the saved cards screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerCardsTest {

    @Test
    fun drawerOpensTheSavedCards() {
        RunningApp().use { app ->
            app.click(R.id.menuCards)

            val list = app.shown().filter { it.id == R.id.cardsList }
            assertTrue("no cards list shown; shown: ${app.texts()}", list.isNotEmpty())
        }
    }
}
