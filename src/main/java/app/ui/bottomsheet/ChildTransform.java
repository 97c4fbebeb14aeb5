package app.ui.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/** Maps a child view to the scrolling child found inside it, or null (a plain view has none). */
public final class ChildTransform implements Function1<View, View> {
    public static final ChildTransform instance = new ChildTransform();

    @Override
    public View invoke(View child) {
        return child instanceof ViewGroup ? SheetUtils.findScrollingChild((ViewGroup) child) : null;
    }
}
