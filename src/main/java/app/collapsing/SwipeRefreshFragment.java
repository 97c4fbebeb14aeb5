/*
 * Wraps the view built by the collapsing-toolbar base fragment inside a SwipeRefreshLayout, which
 * gives subclass screens pull-to-refresh. onCreateView first builds the parent view and then
 * inflates the refresh layout. It nests the parent view inside that layout, themes the spinner,
 * and stores the new binding in a delegated property. getRefreshLayout later reads that same
 * property. The refresh layout, not the parent view, is what the fragment returns as its root
 * view.
 */
package app.collapsing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.theme.ThemedBinding;
import app.ui.DimenUtils;
import com.privovik.SquireMOTW.R;
import com.privovik.common.presentation.databinding.FragmentSwipeRefreshBinding;
import com.privovik.resources.Color;
import com.privovik.squireui.layouts.CollapsingToolbarLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import money.LifecycleVarDelegatesKt;

import java.util.Objects;

public abstract class SwipeRefreshFragment<State, Msg, Deps> extends CollapsingToolbarFragment<State, Msg, Deps> {

    /**
     * Property metadata for the delegated binding. Element 0 describes binding and is the
     * reference passed to the delegate's getValue and setValue calls below.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] bindingPropertyRefs = new KProperty[] {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SwipeRefreshFragment.class, "binding",
                    "getBinding()Lcom/privovik/common/presentation/databinding/FragmentSwipeRefreshBinding;", 0))};

    /**
     * Written only in onCreateView and read only by getRefreshLayout, which copes with a null
     * value.
     */
    private final ReadWriteProperty binding = LifecycleVarDelegatesKt.nullableFragmentLifecycleVarWithDefaults(this, false, null, null, 7);

    /**
     * All three arguments go straight to CollapsingToolbarFragment; this class adds no state
     * beyond the binding.
     */
    public SwipeRefreshFragment(int layoutRes, int layoutHeaderId, ThemedBinding appearance) {
        super(layoutRes, layoutHeaderId, appearance);
        Intrinsics.checkNotNullParameter(appearance, "appearance");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The parent's view is created first because it becomes the single child added to the
        // refresh layout below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the refresh layout is returned from onCreateView, and the
        // fragment framework attaches the returned view itself.
        View refreshView = inflater.inflate(R.layout.fragment_swipe_refresh, container, false);
        Objects.requireNonNull(refreshView, "rootView");
        SwipeRefreshLayout rootRefresh = (SwipeRefreshLayout) refreshView;
        FragmentSwipeRefreshBinding refreshBinding = new FragmentSwipeRefreshBinding(rootRefresh);
        rootRefresh.addView(rootView);
        // Before starting a refresh gesture, SwipeRefreshLayout asks this callback whether the
        // content can still scroll up. The callback is installed only when the header is a
        // CollapsingToolbarLayout; other headers keep the layout's default check.
        if (getHeader() instanceof CollapsingToolbarLayout) {
            rootRefresh.setOnChildScrollUpCallback(new ScrollUpCallback(this, 0));
        }
        // setColorSchemeColors takes an array, and a one-element array gives the spinner the
        // single theme primary color.
        int[] colors = new int[1];
        Color.ThemeColor primaryColor = new Color.ThemeColor(R.attr.squireColorPrimary);
        // Theme attributes are resolved against the fragment's context, so both spinner colors
        // follow the current theme.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        colors[0] = primaryColor.resolveColor(context);
        rootRefresh.setColorSchemeColors(colors);
        Color.ThemeColor backgroundColor = new Color.ThemeColor(R.attr.squireColorSystemGray3);
        Context backgroundContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(backgroundContext, "requireContext()");
        rootRefresh.setProgressBackgroundColorSchemeColor(backgroundColor.resolveColor(backgroundContext));

        // The first value becomes the spinner's start offset and the second its resting offset,
        // both in pixels. Passing true makes the spinner scale in rather than being clipped.
        int progressCircleDiameter = DimenUtils.dimenPx(rootRefresh, R.dimen.grid_2);
        int progressViewEndOffset = DimenUtils.dimenPx(rootRefresh, R.dimen.grid_4);
        rootRefresh.setProgressViewOffset(true, progressCircleDiameter, progressViewEndOffset);

        // Saving the binding here is what lets getRefreshLayout reach this layout later.
        binding.setValue(this, bindingPropertyRefs[0], refreshBinding);
        return rootRefresh;
    }

    /**
     * Returns the root of the stored binding, or null when no binding is held, so callers must
     * handle null.
     */
    public final SwipeRefreshLayout getRefreshLayout() {
        FragmentSwipeRefreshBinding value = (FragmentSwipeRefreshBinding) binding.getValue(this, bindingPropertyRefs[0]);
        return value == null ? null : value.rootView;
    }
}
