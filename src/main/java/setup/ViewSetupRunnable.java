package setup;

import android.content.Context;

import calbevel.CalbeVelViewImpl;
import calbevel.FormScreenBinding;

import com.privovik.common.utils.ViewExtensionsKt;

/**
 * Runs once the second sign-up step's view is laid out (posted on its root): the first-name field takes the focus
 * and the keyboard opens, so the user can type at once. [variant] is the call site's number (2: that step).
 */
public final class ViewSetupRunnable implements Runnable {
    public final FormScreenBinding binding;
    public final CalbeVelViewImpl view;
    public final int variant;

    public ViewSetupRunnable(FormScreenBinding binding, CalbeVelViewImpl view, int variant) {
        this.binding = binding;
        this.view = view;
        this.variant = variant;
    }

    @Override
    public void run() {
        Context context = binding.getRoot().getContext();
        ViewExtensionsKt.showKeyboard(context, binding.spacer.getEditText());
    }
}
