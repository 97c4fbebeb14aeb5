package app.dialogs;

import com.privovik.resources.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * onDismiss is a Kotlin Function0 returning Unit, so NoOpAction.INSTANCE fits when no action is
 * wanted.
 */
public interface TextDialogHost {

    /**
     * Shows the given text together with a callback.
     */
    void showText(Text text, Function0<Unit> onDismiss);
}
