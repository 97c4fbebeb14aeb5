/*
 * Applies an Image as the background of the fragment's bottom-sheet root layout. When invoked with
 * an image, it resolves the image to a drawable using the fragment's context and sets that
 * drawable on the binding's root LinearLayout.
 */
package app.dralero.ui;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.bottomsheet.BaseBottomSheetFragment2;
import app.databinding.BottomSheetBinding2;
import com.privovik.resources.Image;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackgroundImageSetter extends Lambda implements Function1 {
    public final DraleRoFragment fragment;

    public BackgroundImageSetter(DraleRoFragment draleRoFragment) {
        super(1);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Image image = (Image) obj;
        Intrinsics.checkNotNullParameter(image, "it");
        BaseBottomSheetFragment2 fragment2 = this.fragment;
        KProperty<Object>[] kPropertyArr = DraleRoFragment.propertyDelegates;
        BottomSheetBinding2 bottomSheetBinding2 = fragment2.binding;
        // The binding must be non-null, so this callback can only run while the fragment's view
        // exists; otherwise checkNotNull throws.
        Intrinsics.checkNotNull(bottomSheetBinding2);
        LinearLayout linearLayout = bottomSheetBinding2.rootView;
        // requireContext throws if the fragment is not attached, so resolving the image needs an
        // attached fragment.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        linearLayout.setBackground(image.resolveDrawable(requireContext));
        return Unit.INSTANCE;
    }
}
