/*
 * Input stream and output consumer the parent supplies to the web viewer.
 */
package webviewer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public interface WebViewerDependency {
    Consumer<WebViewerEvent> getOutput();
    ObservableSource<Object> getInput();
}
