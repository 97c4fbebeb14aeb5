package webviewer;

import reactive.Observable2;
import functions.Relay;

/**
 * The stream the interactor is given as input, and the relay it sends screen outputs to.
 */
public interface WebViewerDependency {
    Relay<WebViewerOutput> getOutput();
    Observable2<Object> getInput();
}
