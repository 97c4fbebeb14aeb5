package account.events

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildContext
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import com.privovik.squireui.inputs.LabeledInput
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J38: the password typed on the profile's password step goes out to the profile; a deactivated step takes none. */
@RunWith(RobolectricTestRunner::class)
class EditPasswordTest {

    @Test
    fun typedPasswordReachesTheProfile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        val activation = PublishRelay.create<ActivationEvent>()
        val out = mutableListOf<PasswordEvent>()
        val node = EditPasswordBuilder(object : EditPasswordDependency {
            override fun getOutput() = Consumer<PasswordEvent> { out += it }
            override fun getInput(): ObservableSource<ActivationEvent> = activation
        }).build(BuildContext.root(null)) as Node<*>
        node.onAttach()
        node.attachToView(parent)
        node.onStart()
        val input = parent.findViewById<LabeledInput>(R.id.passwordInput)

        input.editText.setText("n3w-Secret")
        assertEquals(listOf(PasswordEvent.PasswordUpdated("n3w-Secret")), out)

        activation.accept(ActivationEvent.Activate(false))
        assertFalse(input.editText.isEnabled)
    }
}
