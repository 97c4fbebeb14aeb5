/*
 * Acts both as a window-insets listener and as a navigation Creator that builds one of two booking
 * fragments. kind picks the fragment, and payload carries either the insets holder or that
 * screen's arguments. The insets path never reads kind, and the create path never expects a
 * WindowInsetsHolder, so the payload type must match the role a handler is used in. Each create
 * branch stores its args through the fragment's property delegate before returning it.
 */
package app.navigation.factories;

import android.view.View;

import androidx.fragment.app.FragmentFactory;

import app.booking.lorviDor.BookingLorviDorFlowScreen;
import app.booking.choosetime.BookingChooseTimeFragment;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs;

import app.auth.WindowInsetsHolder;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;


import androidx.core.view.OnApplyWindowInsetsListener;

public final class ActionHandler implements Creator, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object payload;

    public ActionHandler(Object data, int kind) {
        this.kind = kind;
        this.payload = data;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        Object obj = payload;
        Intrinsics.checkNotNullParameter((WindowInsetsHolder) obj, "$insetsNotifier");
        Intrinsics.checkNotNullExpressionValue(insets, "insets");
        ((WindowInsetsHolder) obj).insets.accept(insets);
        // Insets are first forwarded to the holder's consumer, then applied as top and bottom
        // padding while the left and right padding are kept. With a top inset of 63 and a bottom
        // of 126, the view gets padding (left, 63, right, 126).
        int bottom = insets.getSystemWindowInsetBottom();
        int top = insets.getSystemWindowInsetTop();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // The insets are returned unchanged rather than consumed.
        return insets;
    }

    @Override
    public Object create(Object obj) {
        // kind 0 builds BookingLorviDorFlowScreen from BookingLorviDorFlowArgs. Any other kind
        // builds BookingChooseTimeFragment from BookingChooseTimeSelectionArgs. The
        // FragmentFactory is only null-checked.
        switch (kind) {
            case 0:
                BookingLorviDorFlowArgs args = (BookingLorviDorFlowArgs) payload;
                FragmentFactory it = (FragmentFactory) obj;
                Intrinsics.checkNotNullParameter(args, "$args");
                Intrinsics.checkNotNullParameter(it, "it");
                BookingLorviDorFlowScreen.Companion.getClass();
                BookingLorviDorFlowScreen fragment = new BookingLorviDorFlowScreen();
                // propertyRefs[0] is passed as the reference of the delegated args property, so
                // setValue stores args in that property of the new screen.
                fragment.argsDelegate.setValue(fragment, BookingLorviDorFlowScreen.propertyRefs[0], args);
                return fragment;
            default:
                BookingChooseTimeSelectionArgs args2 = (BookingChooseTimeSelectionArgs) payload;
                FragmentFactory it2 = (FragmentFactory) obj;
                Intrinsics.checkNotNullParameter(args2, "$args");
                Intrinsics.checkNotNullParameter(it2, "it");
                BookingChooseTimeFragment.Companion.getClass();
                BookingChooseTimeFragment fragment2 = new BookingChooseTimeFragment();
                fragment2.chooseTimeSelectionArgs.setValue(fragment2, BookingChooseTimeFragment.propertyRefs[0], args2);
                return fragment2;
        }
    }
}
