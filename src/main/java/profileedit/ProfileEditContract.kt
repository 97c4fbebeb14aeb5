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

    /** What the container asks of the profile: go back, or the edit was saved. */
    sealed class ProfileEditInput {
        object Back : ProfileEditInput()
        object Save : ProfileEditInput()
    }

    /** What the profile tells the container. */
    sealed class ProfileEditOutput

    /** How an edit ended. */
    sealed class Outcome {
        object Dismissed : Outcome()
        object Saved : Outcome()
    }

    sealed class Output {
        /** A step asked for nothing but a refresh of the save button. */
        object Signal : Output()
    }
}
