/*
 * One editor-action listener class that serves two targets, chosen by kind. Kind 0 treats the
 * target as a RequiredInformationView and reacts to IME Next. Any other kind treats it as a
 * LabeledInputCard and, on IME Done, runs the card's optional CVC-done callback. It returns true
 * only for the matching action, so other actions fall through to the default editor handling. The
 * kind must match the target's type or the cast throws ClassCastException.
 */
package requiredinfo;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.squireui.inputs.LabeledInputCard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CvcImeActionListener implements TextView.OnEditorActionListener {
    // Selects which target this listener serves.
    public final int kind;
    /**
     * Held as Object and cast on each event according to kind.
     */
    public final Object target;

    public CvcImeActionListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        // Starts as true and is cleared only when the action ID does not match the expected one.
        boolean handled = true;
        switch (kind) {
            case 0:
                {
                    RequiredInformationView owner = (RequiredInformationView) this.target;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // 5 = EditorInfo.IME_ACTION_NEXT
                    if (actionId == 5) {
                        owner.handleImeAction();
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    LabeledInputCard card = (LabeledInputCard) this.target;
                    Intrinsics.checkNotNullParameter(card, "this$0");
                    // 6 = EditorInfo.IME_ACTION_DONE
                    if (actionId == 6) {
                        // When no callback is set, Done is still reported as handled, so the
                        // default Done behaviour is suppressed.
                        Function0<Unit> onCvcImeActionDoneListener = card.getOnCvcImeActionDoneListener();
                        if (onCvcImeActionDoneListener != null) {
                            onCvcImeActionDoneListener.invoke();
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
