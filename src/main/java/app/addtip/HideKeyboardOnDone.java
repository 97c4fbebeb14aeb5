/*
 * Stateless shared editor-action listener: whatever action id arrives, it hides the soft keyboard
 * from the field, clears the field's focus and returns true so the action counts as handled.
 */
package app.addtip;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.common.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardOnDone implements TextView.OnEditorActionListener {
    public static final HideKeyboardOnDone INSTANCE = new HideKeyboardOnDone();

    @Override
    public final boolean onEditorAction(TextView p, int i, KeyEvent keyEvent) {
        Context context = p.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        ViewUtils.hideKeyboard(context, p);
        p.clearFocus();
        return true;
    }
}
