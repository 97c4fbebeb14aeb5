/*
 * Turns a tapped environment name into a SelectEnvironment wish and pushes it into the view's
 * relay, where subscribers of TormeMexViewImpl receive it.
 */
package app.tormemex;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

public final class EnvironmentSelectionListener
implements EnvironmentSelectionCallback {
    public final TormeMexViewImpl view;

    public EnvironmentSelectionListener(TormeMexViewImpl tormeMexViewImpl) {
        this.view = tormeMexViewImpl;
    }

    @Override
    public void onEnvironmentSelected(String string2) {
        this.view.relay.accept(new TormeMexFeature.Wish.SelectEnvironment(string2));
    }
}
