package app.monitor;

import bb.n_2;

public interface ComponentProvider extends n_2 {

    /**
     * ContextInitializer returns a fresh instance each time.
     */
    ua.d_2 createComponent();
}
