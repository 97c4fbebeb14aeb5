package app.ui.bottomsheet;

import android.view.View;

import androidx.core.view.NestedScrollingChild;

import kotlin.jvm.functions.Function1;

/** Accepts a child view that scrolls nested (a sheet's scrolling child). */
public final class ChildFilter implements Function1<View, Boolean> {
    public static final ChildFilter instance = new ChildFilter();

    @Override
    public Boolean invoke(View child) {
        return child instanceof NestedScrollingChild;
    }
}
