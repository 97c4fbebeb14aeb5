package editemail

import android.view.ViewGroup
import com.badoo.ribs.core.Rib
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/** Contract of the edit-e-mail step of the profile's edit flow. */
interface EditEmailComponent : Rib {

    /** What the edit flow hands the step: its scope, what it sends and where the e-mail goes. */
    interface Dependency {
        val scope: Scope
        val inputs: ObservableSource<Input>
        val results: Consumer<Output>

        /** The flow's inputs as the step's interactor takes them (every Input is an EditEmailInput). */
        @Suppress("UNCHECKED_CAST")
        fun getInput(): ObservableSource<EditEmailInput> = inputs as ObservableSource<EditEmailInput>

        /** Where the interactor's EditEmailOutputs go: the flow's results. */
        fun getOutput(): Consumer<EditEmailOutput> = Consumer { results.accept(it) }
    }

    /** What the edit flow sends the step. */
    sealed class EditEmailInput {
        /** An e-mail to put in the field. */
        class EmailSubmitted(@JvmField val value: String) : EditEmailInput()
    }

    abstract class Input : EditEmailInput() {
        /** The flow's save button was pressed. */
        object Save : Input()
    }

    /** The e-mail the step hands on. */
    open class Output(@JvmField val email: String)

    sealed class EditEmailOutput(email: String) : Output(email) {
        class EmailChanged(email: String) : EditEmailOutput(email)
    }

    /** Makes the view factory; by default the rib_edit_email view. */
    class ViewFactoryProvider(
        @JvmField val factory: (Any?) -> (ViewGroup) -> EditEmailView = { { parent -> EditEmailViewInflater.INSTANCE.invoke(parent) } },
    ) {
        @Suppress("UNUSED_PARAMETER")
        constructor(factory: Any?, mask: Int, marker: Any?) : this()
    }
}
