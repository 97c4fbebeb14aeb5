package app.barber.unlock

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs
import app.layout.IntrinsicHeight
import com.privovik.squireui.images.SquireAvatarView
import toothpick.config.Module

/** The line under the passcode field for each state of the code. */
internal val idleInfoText: Text = Text.ResText(R.string.book_code_passcode_enter)
internal val loadingInfoText: Text = Text.ResText(R.string.book_code_passcode_loading)
internal val incorrectInfoText: Text = Text.ResText(R.string.book_code_passcode_incorrect)
internal val unlockedInfoText: Text = Text.ResText(R.string.book_code_passcode_unlocked)

/** The barber's name as the unlock sheet's title shows it. */
val Barber.info: Name get() = name
val Name.name: String get() = fullName

fun SquireAvatarView.setState(avatarState: SquireAvatarView.AvatarState) {
    state = avatarState
}

/** Binds the unlock sheet's arguments (the barber to unlock) for its view model's scope. */
internal class BookingLorviDorUnlockModule(fragment: BookingLorviDorUnlockFragment) : Module() {
    init {
        bind(BookingLorviDorUnlockArgs::class.java).toInstance(fragment.unlockArgs)
    }
}

/** The unlock button works once a code is typed and while no check is running or done. */
val BookingLorviDorUnlock.State.isUnlockEnabled: Boolean
    get() = codeState.code.isNotBlank() &&
        (codeState is BookingLorviDorUnlock.State.CodeState.Idle || codeState is BookingLorviDorUnlock.State.CodeState.Incorrect)

/** The sheet's height: as tall as its container allows. */
val ConstrainedHeight: IntrinsicHeight get() = app.layout.ConstrainedHeight.INSTANCE
