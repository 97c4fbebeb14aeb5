package webviewer

/** What the web viewer tells its parent: the user closed it, or the payment shown in it completed. */
sealed class WebViewerEvent {
    object Close : WebViewerEvent()
    object PaymentCompleted : WebViewerEvent()
}
