/*
 * Declares the password input's view: a RibView that emits InputPasswordFeature actions as an
 * ObservableSource and takes what it shows through a raw Consumer, plus the factory type and the
 * immutable ViewState it shows.
 */
package app.inputpassword;

import com.badoo.ribs.core.view.RibView;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** The password input's view: it emits the feature's actions and shows a ViewState. */
@SuppressWarnings("rawtypes")
public interface PasswordView extends RibView, ObservableSource<InputPasswordFeature.Action>, Consumer {

    /** Takes whether the "new password" title shows and gives the view factory. */
    interface Factory extends Function1<Object, Object> {
    }

    /**
     * Every field is final and set only by the constructor, so showing something different means
     * making a new ViewState rather than changing this one.
     */
    final class ViewState {
        public final String text;
        public final String error;
        public final boolean showErrorHint;
        public final boolean isLastInput;
        public final boolean has8Chars;
        public final boolean hasDigit;
        public final boolean hasLetter;
        public final boolean showRequirements;

        /**
         * Takes the eight values by position in field order; the three requirement booleans sit
         * side by side, so passing them swapped still compiles.
         */
        public ViewState(String text, String error, boolean showErrorHint, boolean isLastInput, boolean has8Chars,
                         boolean hasDigit, boolean hasLetter, boolean showRequirements) {
            this.text = text;
            this.error = error;
            this.showErrorHint = showErrorHint;
            this.isLastInput = isLastInput;
            this.has8Chars = has8Chars;
            this.hasDigit = hasDigit;
            this.hasLetter = hasLetter;
            this.showRequirements = showRequirements;
        }
    }
}
