package app.navigation

/** A navigation step that opens [handler]'s screen, as a flow's bootstrap hands it to its router. */
class NavigationCommand(val handler: NavigationTarget) : NavigationTarget by handler
