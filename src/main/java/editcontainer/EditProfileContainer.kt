package editcontainer

import com.badoo.ribs.core.Rib

/**
 * The profile's edit container (change e-mail, phone or password): it shows the edit's two steps one after the
 * other (the new value, then its code) under one button, which saves on the first step and verifies on the second.
 */
interface EditProfileContainer : Rib {

    /** What a container is built with: the steps and the button come from its component, so nothing more. */
    open class Params
}
