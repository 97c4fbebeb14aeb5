/*
 * One editor-action listener class serves two screens. Kind 0 holds a CalbeVelViewImpl and runs
 * its continue action; kind 1 holds a PrimaryActionBinding and clicks its primary button. Both
 * react only to the Done action and return true then, and return false for any other action so the
 * default handling applies. Any other kind throws on the first editor action, not at construction.
 */
package calbevel;

import android.view.KeyEvent;
import android.widget.TextView;

import booking.promo.PromoCodeFragment;
import kotlin.jvm.internal.Intrinsics;
import app.viewbinding.PrimaryActionBinding;

// Shared editor-action listener; kind selects which handler runs on the captured target.
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int kind;

    public final Object target;

    /**
     * Neither kind nor target type is checked here; a target of the wrong type fails with a
     * ClassCastException at the cast in onEditorAction.
     */
    public EditorActionHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        switch (this.kind) {
            case 0: {
                boolean handled;
                CalbeVelViewImpl owner = (CalbeVelViewImpl) this.target;
                Intrinsics.checkNotNullParameter((Object) owner, "this$0");
                if (actionId == 6) {
                    owner.onContinueClicked();
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
            }
            case 1: {
                boolean handled;
                PrimaryActionBinding binding = (PrimaryActionBinding) this.target;
                PromoCodeFragment.Companion companion = PromoCodeFragment.Companion;
                Intrinsics.checkNotNullParameter((Object) binding, "$this_apply");
                if (actionId == 6) {
                    // performClick runs the button's own click listener, so Done behaves the same
                    // as tapping the button.
                    binding.primaryButton.performClick();
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
            }
            default: {
                // Other kinds are no call site of the app's (a library lambda merged in): they throw.
                throw new IllegalArgumentException("No editor action of kind " + this.kind);
            }
        }
    }
}
