/*
 * An editor-action listener that serves two targets, chosen by kind, and reacts only to IME Done.
 * Kind 0 calls handleImeAction on a RequiredInformationView. Any other kind treats the target as
 * an AvatarLottieBinding and clicks its primary button. Other actions return false so that the
 * default editor handling still runs.
 */
package requiredinfo;

import android.view.KeyEvent;
import android.widget.TextView;

import app.viewbinding.AvatarLottieBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    // Selects which target this listener serves.
    public final int kind;
    /**
     * Cast according to kind on each event; a mismatched target throws ClassCastException.
     */
    public final Object target;

    public ImeActionListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 0:
                {
                    RequiredInformationView owner = (RequiredInformationView) this.target;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // 6 = EditorInfo.IME_ACTION_DONE
                    if (actionId == 6) {
                        owner.handleImeAction();
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    AvatarLottieBinding binding = (AvatarLottieBinding) this.target;
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    if (actionId == 6) {
                        // callOnClick runs the button's click listener directly, so Done behaves
                        // exactly as a tap on the button.
                        binding.primaryButton.callOnClick();
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
