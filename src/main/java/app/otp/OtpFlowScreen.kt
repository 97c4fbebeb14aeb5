package app.otp

import androidx.lifecycle.ViewModelProvider
import app.ui.flow.ScopedViewModelFactory
import com.privovik.common.presentation.fragments.EffektStore
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.squire.screens.otp.OtpFlow
import com.privovik.squire.screens.otp.OtpFlowViewModel
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import toothpick.config.Module
import ui.flow.BaseFlowFragment
import kotlin.reflect.KProperty1

/**
 * The screen that confirms a list of changes (a new e-mail, a new phone) one code screen after the other in its
 * own container ([OtpFlow]); its arguments are the changes, its store [OtpFlowViewModel], which also listens to
 * the code screens' outcomes (OtpModule binds it as their parent).
 */
internal class OtpFlowScreen : BaseFlowFragment<OtpFlow.State, OtpFlow.Msg, OtpFlow.Deps>() {

    @JvmField
    val argsDelegate = FragmentArgumentProperty<OtpFlowArgs>()

    /** The changes to confirm, kept in the fragment's arguments under this property's name. */
    val args: OtpFlowArgs
        get() = argsDelegate.getValue(this, propertyRefs[0]) as OtpFlowArgs

    val viewModelLazy: Lazy<OtpFlowViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this)).get(OtpFlowViewModel::class.java)
    }

    override fun modules(): Array<Module> = super.modules() + OtpModule(this)

    override fun storeViewModel(): EffektStore<OtpFlow.State, OtpFlow.Msg> = viewModelLazy.value

    /** Once the last change is settled the flow tells its parent how it ended and closes ([OtpCompleteCallback]). */
    override fun render(state: OtpFlow.State) {
        if (state.closeScreen) OtpCompleteCallback(this).invoke()
    }

    companion object {
        /** The property the arguments are kept under, as the screen's factory writes them. */
        @JvmField
        val propertyRefs: Array<KProperty1<OtpFlowScreen, OtpFlowArgs>> = arrayOf(OtpFlowScreen::args)

        /** The same property, under the name the screen's module reads it by. */
        @JvmField
        val delegatedProperties: Array<KProperty1<OtpFlowScreen, OtpFlowArgs>> = propertyRefs
    }
}
