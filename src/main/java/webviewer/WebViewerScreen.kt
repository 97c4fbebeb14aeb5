package webviewer

import android.view.ViewGroup
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource

/** The web viewer's view: shows a titled page and tells when the user closes it. */
interface WebViewerScreen : RibView, ObservableSource<WebViewerScreen.Event> {

    fun getRootView(): ViewGroup

    fun getChildContainer(child: Node<*>): ViewGroup

    /** Shows [model], a [ViewModel]. */
    fun accept(model: Any)

    override val androidView: ViewGroup
        get() = getRootView()

    override fun getParentViewForChild(child: Node<*>): ViewGroup? = getChildContainer(child)

    sealed class Event {
        object Close : Event()

        /** The close button's click (WebViewerViewImpl); leads to the same output as [Close]. */
        object ButtonClicked : Event()
    }

    data class ViewModel(@JvmField val title: String, @JvmField val url: String)

    /** Makes the view factory of the web viewer from its dependency. */
    interface Factory : (Any?) -> Any?
}
