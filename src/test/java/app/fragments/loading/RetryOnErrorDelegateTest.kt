/*
 * Hosts RetryOnErrorDelegate in a bare fragment whose own view is an empty FrameLayout, so the
 * overlay is expected as that layout's first child. The test attaches the fragment to a
 * Robolectric activity and binds the overlay's layout binding to that child. It then checks the
 * initial visibility and message, and that setRootVisible and the button's click reach the view
 * and the retry action.
 */
package app.fragments.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.databinding.LayoutRetryOnErrorBinding
import com.privovik.resources.Image
import com.privovik.resources.Text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryOnErrorDelegateTest {

    class Host : Fragment() {
        /**
         * Counts how many times the retry button's action has run.
         */
        var retries = 0
        /**
         * Delegated property: the delegate object is built with the fragment when Host is
         * constructed, and reading the property goes through its getValue.
         */
        internal val errorDelegate by RetryOnErrorDelegate(
            fragment = this,
            getRootView = { requireView() },
            image = Image.ResImage(R.drawable.background_button_square),
            text = Text.PlainText("No connection"),
            buttonState = RetryOnErrorDelegate.ButtonState.Visible(
                text = Text.PlainText("Retry"),
                image = Image.ResImage(R.drawable.background_button_square),
                action = { retries++ },
            ),
        )

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /** The error overlay comes with the screen's view, hidden until shown, and its button retries. */
    @Test
    fun errorOverlayShowsOnTheScreenAndItsButtonRetries() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        // Reads the property before the fragment is added, so the delegate's getValue runs ahead
        // of the fragment's view creation.
        host.errorDelegate
        // commitNow runs the transaction at once, so the fragment's view exists for the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        val overlay = LayoutRetryOnErrorBinding.bind((host.requireView() as ViewGroup).getChildAt(0))
        // Before setRootVisible is called, the overlay is INVISIBLE.
        assertEquals(View.INVISIBLE, overlay.root.visibility)
        assertEquals("No connection", overlay.messageText.text.toString())

        host.errorDelegate.setRootVisible(true)
        assertEquals(View.VISIBLE, overlay.root.visibility)
        overlay.actionBtn.performClick()
        // One click adds exactly one retry.
        assertEquals(1, host.retries)
    }
}
