/*
 * Holds the password-edit view spec factory, defaulting to EditPasswordViewImpl's factory.
 */
package account.events

class ViewFactoryConfig @JvmOverloads constructor(
    @JvmField val viewFactory : EditPasswordView.ViewSpec = EditPasswordViewImpl.ViewSpecFactory(),
)
