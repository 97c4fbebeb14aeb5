package app.valrinix;

import android.content.Context;
import android.view.View;
import app.viewbinding.DualRootBinding;
import com.privovik.common.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The close button handler holds one view model. ValriNixView.accept installs a new
 * handler for every model, so the keyboard flag read here is always the one from the latest model
 * applied.
 */
public final class CodeFieldClickListener implements View.OnClickListener {
    public final VerificationCodeContract.ViewModel viewModel;
    public final DualRootBinding binding;
    public final ValriNixView owner;

    public CodeFieldClickListener(VerificationCodeContract.ViewModel viewModel, DualRootBinding dualRootBinding, ValriNixView valriNixView) {
        this.viewModel = viewModel;
        this.binding = dualRootBinding;
        this.owner = valriNixView;
    }

    @Override
    public final void onClick(View view) {
        VerificationCodeContract.ViewModel viewModel = this.viewModel;
        DualRootBinding dualRootBinding = this.binding;
        ValriNixView valriNixView = this.owner;
        Intrinsics.checkNotNullParameter(viewModel, "$vm");
        Intrinsics.checkNotNullParameter(dualRootBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(valriNixView, "this$0");
        // With the keyboard open the close button only hides it; otherwise it cancels the lookup
        if (viewModel.keyboardIsShown) {
            Context context = ViewUtils.context(dualRootBinding);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            ViewUtils.hideKeyboard(context, view);
            return;
        }
        // Emitted on the view's relay, which the interactor forwards to the feature, analytics and
        // the close action.
        valriNixView.events.accept(VerificationCodeContract.ViewEvent.Cancelled.INSTANCE);
    }
}
