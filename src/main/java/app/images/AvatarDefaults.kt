package app.images

import com.privovik.squireui.images.SquireAvatarView

/** What a SquireAvatarView shows when its attributes give nothing else. */
object AvatarDefaults {
    /** The size of an avatar whose layout names none. */
    val size: SquireAvatarView.AvatarSize = SquireAvatarView.AvatarSize.NORMAL
}
