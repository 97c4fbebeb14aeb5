package profileedit

import booking.ui.SaveButton
import com.badoo.ribs.core.Rib
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * Contract of the profile's edit container (edit e-mail, phone or password in steps with a save
 * button): what the profile hands it and what it reports.
 */
interface ProfileEditContract : Rib {

    interface ProfileEditComponentInterface {
        /** The profile sends the container nothing by default. */
        val input: ObservableSource<ProfileEditOutput>
            get() = Observable.empty()
        val output: Consumer<ProfileEditInput>
        val scope: Scope
        /** The steps of the edit and the state of their save button. */
        val flowConnector: SaveButton
    }

    /**
     * What the container asks of the profile: go back, or the edit was saved. The profile's
     * handlers read the same two values as [Outcome]s too (Back is Dismissed, Save is Saved).
     */
    sealed class ProfileEditInput {
        object Back : ProfileEditInput(), Outcome.Dismissed
        object Save : ProfileEditInput(), Outcome.Saved
    }

    /** What the profile tells the container. */
    sealed class ProfileEditOutput

    /** How an edit ended: the container's [ProfileEditInput] under the names the phone editor's handler uses. */
    sealed interface Outcome {
        interface Dismissed : Outcome {
            companion object {
                @JvmField val INSTANCE: Dismissed = ProfileEditInput.Back
            }
        }

        interface Saved : Outcome {
            companion object {
                @JvmField val INSTANCE: Saved = ProfileEditInput.Save
            }
        }
    }

    sealed class Output {
        /** A step asked for nothing but a refresh of the save button. */
        object Signal : Output()
    }
}
