package webviewer

/** The web viewer's view configuration: by default its own view. */
class ViewFactory @JvmOverloads constructor(
    @JvmField val viewFactory: WebViewerScreen.Factory = WebViewerViewImpl.WebViewerEventMapper()
)
