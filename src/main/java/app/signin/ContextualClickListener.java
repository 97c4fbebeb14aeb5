/*
 * A stateless click listener that hides the soft keyboard for whichever view was clicked, using
 * that view's own context.
 */
package app.signin;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContextualClickListener implements View.OnClickListener {

    public static final ContextualClickListener INSTANCE = new ContextualClickListener();

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        ViewUtils.hideKeyboard(context, view);
    }

}
