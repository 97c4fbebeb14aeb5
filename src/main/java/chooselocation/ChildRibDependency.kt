package chooselocation

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/** What the choose-location screen's search child is built with: the parent's scope and two streams. */
interface ChildRibDependency {
    val scope: Scope
    val input: ObservableSource<ChildRibInput>
    val output: Consumer<ChildRibOutput>
}

/** What the choose-location screen sends to its search child. */
abstract class ChildRibInput

/** What the search child reports to the choose-location screen. */
abstract class ChildRibOutput
