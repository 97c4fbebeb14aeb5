package app.navigation

import app.root.RootContract
import app.root.Signal
import com.jakewharton.rxrelay2.PublishRelay

/** App-wide navigation events, handed to the root RIB. */
object AppEvents {
    val navigationEvents: Signal<RootContract.NavigationEvent> = PublishRelay.create()
}
