/*
 * Resolves a view to a bottom sheet. A BottomSheetView is returned as is, a ViewGroup is searched
 * with SheetUtils.findSheetContainer, and any other view gives null.
 */
package app.booking.mappers;

import android.view.View;
import android.view.ViewGroup;

import app.ui.bottomsheet.SheetUtils;
import app.ui.sheets.BottomSheetView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FindViewMapper extends Lambda implements Function1 {
    public static final FindViewMapper INSTANCE = new FindViewMapper();

    public FindViewMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // The BottomSheetView test runs first, so such a view is returned itself and is never
        // passed to the container search.
        if (!(view instanceof BottomSheetView)) {
            if (view instanceof ViewGroup) {
                view = SheetUtils.findSheetContainer((ViewGroup) view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
