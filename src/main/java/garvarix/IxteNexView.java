/*
 * Contract for the screen: a RibView that emits IxteNexFeature events and accepts ViewModel values
 * to render. ViewModel holds two flags, whether the Google sign-in option is shown and whether an
 * operation is in progress, and compares by value.
 */
package garvarix;

import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

/**
 * The view emits IxteNexFeature.Event and renders ViewModel.
 */
public interface IxteNexView extends RibView, ObservableSource<IxteNexFeature.Event>, Consumer<IxteNexView.ViewModel> {

    /**
     * Implemented by IxteNexViewImpl.IxteNexViewComponentImpl, which supplies the view factory.
     */
    interface IxteNexViewComponent extends ViewFactoryBuilder {
    }

    public static final class ViewModel {

        public ViewModel(boolean showGoogleSignIn, boolean processing) {
            this.showGoogleSignIn = showGoogleSignIn;
            this.processing = processing;
        }

        public final boolean showGoogleSignIn;

        public final boolean processing;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ViewModel)) return false;
            ViewModel that = (ViewModel) other;
            if (showGoogleSignIn != that.showGoogleSignIn) return false;
            if (processing != that.processing) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31*a+b with each flag as 0 or 1: (true,false) gives 31 and (false,true)
            // gives 1, matching equals over both fields.
            int result = showGoogleSignIn ? 1 : 0;
            result = result * 31;
            result += processing ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "ViewModel(showGoogleSignIn=" + showGoogleSignIn + ", processing=" + processing + ")";
        }
    }
}
