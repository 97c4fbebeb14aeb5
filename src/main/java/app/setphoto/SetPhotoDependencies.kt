package app.setphoto

/** What the sign-up's set-photo step takes from the sign-up flow: nothing; the step only shows itself. */
class SetPhotoDependencies
