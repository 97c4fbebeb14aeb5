/*
 * Builds the web viewer node directly rather than through the running app, and drives it through
 * attach, view attachment and start before reading its view. Its dependency adds every output
 * event to a local list and gives a fresh relay as input. The test checks that the page URL and
 * title come from the privacy string resources, then clicks close and expects exactly one Close
 * event.
 */
package webviewer

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildContext
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy policy opens in the in-app web viewer with its title; closing it tells the parent. */
@RunWith(RobolectricTestRunner::class)
class WebViewerTest {

    @Test
    fun showsThePageAndReportsTheClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        val events = mutableListOf<WebViewerEvent>()
        val params = WebViewerParams(activity.getString(R.string.title_privacy), activity.getString(R.string.privacy_link))
        val node = WebViewerComponent(object : WebViewerDependency {
            override fun getOutput() = Consumer<WebViewerEvent> { events += it }
            override fun getInput(): ObservableSource<Any> = PublishRelay.create()
        }).build(BuildContext.root(null), params) as Node<*>
        // The node is attached, then its view is attached into the parent, then the node is
        // started; node.view is read only after all three steps.
        node.onAttach()
        node.attachToView(parent)
        node.onStart()
        val view = node.view as WebViewerViewImpl

        assertEquals("https://example.com/privacy", shadowOf(view.binding.webView as WebView).lastLoadedUrl)
        assertEquals("Privacy policy", view.binding.titleView.text.toString())

        (view.binding.closeButton as View).performClick()
        // The list must hold a single Close and nothing else, so building, attaching and starting
        // the node must emit no events.
        assertEquals(listOf<WebViewerEvent>(WebViewerEvent.Close), events)
    }
}
