package app.ui.bottomsheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView;
import com.privovik.common.utils.ViewUtils;
import com.privovik.resources.Color;

import com.privovik.common.presentation.databinding.BottomSheetBinding2;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.sequences.SequencesKt;

import money.LifecycleVarDelegatesKt;

import app.collapsing.TransitionAnimations;

/**
 * Base fragment shown as a bottom sheet.
 * It is driven by the {@link SquireBottomSheetBehavior} returned from {@link #createBehavior()}.
 */
public abstract class BaseBottomSheetFragment2<State, Msg, Deps> extends EffektFragment<State, Msg, Deps> {
    /**
     * Element 0 is the property key that every isDismissibleDelegate get and set passes.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            BaseBottomSheetFragment2.class, "isDismissible", "isDismissible()Z", 0))};
    public boolean enterTransitionPostponed;
    private BottomSheetBinding2 binding;
    public SquireBottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    public final int headerLayoutRes;
    public final int contentLayoutRes;
    public final Color backgroundColor;
    public final ReadWriteProperty isDismissibleDelegate;
    /**
     * Whether hiding the sheet runs {@link #onDismissAction}.
     */
    public boolean dismissOnHide;
    /**
     * Runs once the sheet has been hidden.
     */
    public Function0<Unit> onDismissAction;
    /**
     * Dismisses the bottom sheet if it is dismissible, otherwise does nothing.
     */
    public final Function0<Unit> defaultDismissAction;

    public BaseBottomSheetFragment2(int headerLayoutRes, int contentLayoutRes) {
        this.headerLayoutRes = headerLayoutRes;
        this.contentLayoutRes = contentLayoutRes;
        backgroundColor = new Color.ThemeColor(com.privovik.SquireMOTW.R.attr.squireColorBottomSheetBackground);
        // Starts dismissible. The hideable flag and updateHideableState are touched only when a
        // behavior exists and the value actually differs.
        isDismissibleDelegate = LifecycleVarDelegatesKt.observableValue(Boolean.TRUE,
                (Function1<Boolean, Unit>) isDismissible -> {
                    MaterialBottomSheetBehavior behavior = bottomSheetBehavior;
                    if (behavior != null && behavior.hideable != isDismissible) {
                        behavior.hideable = isDismissible;
                        behavior.updateHideableState();
                    }
                    return Unit.INSTANCE;
                });
        dismissOnHide = true;
        onDismissAction = () -> {
            // Navigation is skipped if the fragment is no longer added when the sheet reports
            // hidden.
            if (isAdded()) {
                getNavigator().navigateBack();
            }
            return Unit.INSTANCE;
        };
        defaultDismissAction = () -> {
            // Back presses do nothing while the sheet is not dismissible, because getBackAction
            // returns this action.
            if (isDismissible()) {
                dismiss();
            }
            return Unit.INSTANCE;
        };
    }

    public void setDismissible(boolean dismissible) {
        // Goes through the delegate so its observer pushes the value into the behavior.
        isDismissibleDelegate.setValue(this, delegatedProperties[0], dismissible);
    }

    /**
     * Hides the keyboard and the bottom sheet.
     */
    public void dismiss() {
        BottomSheetBinding2 currentBinding = binding;
        if (currentBinding != null) {
            LinearLayout root = currentBinding.root;
            if (root != null) {
                Context context = root.getContext();
                ViewUtils.hideKeyboardFrom(context, root);
            }
        }
        // After dismiss, a pending startPostponedEnterTransition does nothing.
        enterTransitionPostponed = false;
        SquireBottomSheetBehavior<FrameLayout> behavior = bottomSheetBehavior;
        if (behavior != null) {
            behavior.hideBottomSheet();
        }
    }

    @Override
    public Function0<Unit> getBackAction() {
        return getResultAction();
    }

    /**
     * What the sheet's result is on a back press; by default it dismisses the sheet when it is
     * dismissible. Sheets that report a result when closed give their own.
     */
    public Function0<Unit> getResultAction() {
        return defaultDismissAction;
    }

    /**
     * Runs {@code action} as the sheet's way out: the sheet is dismissed and the action runs once
     * it has been hidden.
     */
    public final void runAction(Function0<Unit> action) {
        dismissWithAction(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapper is inflated against the container, so a null container fails here.
        Objects.requireNonNull(container);
        View bottomSheetWrapper = inflater.inflate(
                com.privovik.SquireMOTW.R.layout.fragment_bottom_sheet_wrapper,
                container,
                false
        );
        // Tracks which required child is being looked up, so the exception names the first one not
        // found.
        int missingId = com.privovik.SquireMOTW.R.id.contentContainer;
        FrameLayout contentContainer = ViewBindings.findChildViewById(bottomSheetWrapper,
                com.privovik.SquireMOTW.R.id.contentContainer);
        if (contentContainer != null) {
            missingId = com.privovik.SquireMOTW.R.id.headerContainer;
            FrameLayout headerContainer = ViewBindings.findChildViewById(bottomSheetWrapper,
                    com.privovik.SquireMOTW.R.id.headerContainer);
            if (headerContainer != null) {
                // The wrapper layout's root must be a BottomSheetRootView, otherwise this throws
                // ClassCastException.
                BottomSheetRootView root = (BottomSheetRootView) bottomSheetWrapper;
                binding = new BottomSheetBinding2(root, contentContainer, headerContainer);

                // Layout id 0 means no header. Its container is hidden instead of inflated into.
                if (headerLayoutRes == 0) {
                    headerContainer.setVisibility(View.GONE);
                } else {
                    inflater.inflate(headerLayoutRes, headerContainer, true);
                }

                if (contentLayoutRes == 0) {
                    contentContainer.setVisibility(View.GONE);
                } else {
                    inflater.inflate(contentLayoutRes, contentContainer, true);
                }

                Color color = getBackgroundColor();
                Context context = requireContext();
                // Subclasses change the tint by overriding getBackgroundColor.
                root.setBackgroundTintList(ColorStateList.valueOf(color.resolveColor(context)));

                BottomSheetBinding2 currentBinding = binding;
                Objects.requireNonNull(currentBinding);
                BottomSheetRootView bindingRoot = currentBinding.root;
                // The order is fixed: the content view first, then createBehavior, then
                // setupBehavior. The field is assigned last, so during setupBehavior
                // bottomSheetBehavior still holds its previous value.
                View contentView = createContentView(bindingRoot, container);
                SquireBottomSheetBehavior<FrameLayout> behavior = createBehavior();
                setupBehavior(behavior, container);
                bottomSheetBehavior = behavior;

                return contentView;
            }
        }
        // Reached when either container is missing.
        String resourceName = bottomSheetWrapper.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // After this, getContentView and getHeaderView return null.
        binding = null;
        bottomSheetBehavior = null;
        enterTransitionPostponed = false;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard may still be open from before the sheet was shown.
        InputMethodManager manager = (InputMethodManager) inputMethodManager.getValue();
        View view = getView();
        // A null window token is passed when there is no view.
        manager.hideSoftInputFromWindow(view == null ? null : view.getWindowToken(), 0);
    }

    @Override
    public void postponeEnterTransition() {
        // Records the flag and passes it on to an existing behavior. setupBehavior passes it on to
        // a behavior created later.
        enterTransitionPostponed = true;
        SquireBottomSheetBehavior<FrameLayout> behavior = bottomSheetBehavior;
        if (behavior != null) {
            behavior.setPostponeEnterTransitionState(true);
        }
    }

    @Override
    public List<View> getAnimatedViews() {
        List<View> views;
        // Content takes priority. The header is animated only without content, and the list is
        // empty when neither exists.
        if (getContentView() != null) {
            View contentView = getContentView();
            Objects.requireNonNull(contentView);
            views = CollectionsKt.listOf(contentView);
        } else {
            views = CollectionsKt.listOfNotNull(getHeaderView());
        }
        return views;
    }

    @Override
    public void startPostponedEnterTransition() {
        // Acts once per postponement. Repeated calls do nothing.
        if (enterTransitionPostponed) {
            enterTransitionPostponed = false;
            SquireBottomSheetBehavior<FrameLayout> behavior = bottomSheetBehavior;
            if (behavior != null) {
                behavior.setPostponeEnterTransitionState(false);
            }
        }
    }

    /**
     * Dismisses the sheet and runs {@code action} once it has been hidden.
     */
    public final void dismissWithAction(Function0<Unit> action) {
        dismiss();
        // Replaces the action for every later hide. It runs for this dismissal only if the hidden
        // state is reported after this assignment.
        onDismissAction = action;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Whether the sheet leaves room for the bottom window inset. A sheet that draws under the
     * inset itself returns false.
     */
    public boolean usesSheetInset() {
        return true;
    }

    /** The sheet's own binding (its root, header and content containers) while it has a view. */
    public final BottomSheetBinding2 getSheetBinding() {
        return binding;
    }

    public final View getContentView() {
        BottomSheetBinding2 currentBinding = binding;
        View view = null;
        if (currentBinding != null) {
            FrameLayout contentContainer = currentBinding.contentContainer;
            if (contentContainer != null) {
                // The first child is the inflated content layout. It is null when the content
                // layout id was 0.
                view = SequencesKt.firstOrNull(ViewGroupKt.getChildren(contentContainer));
            }
        }
        return view;
    }

    public final View getHeaderView() {
        BottomSheetBinding2 currentBinding = binding;
        View view = null;
        if (currentBinding != null) {
            FrameLayout headerContainer = currentBinding.headerContainer;
            if (headerContainer != null) {
                view = SequencesKt.firstOrNull(ViewGroupKt.getChildren(headerContainer));
            }
        }
        return view;
    }

    /**
     * Configures the behavior created by {@link #createBehavior()}; subclasses may add extra configuration.
     */
    public void setupBehavior(SquireBottomSheetBehavior<FrameLayout> behavior, ViewGroup container) {
        // A container in a CoordinatorLayout is the sheet the behavior lays out, shows and hides.
        if (container.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) {
            ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) container.getLayoutParams()).setBehavior(behavior);
        }
        // Carries a postponement made before the behavior existed over to the behavior.
        behavior.setPostponeEnterTransitionState(enterTransitionPostponed);
        // Carries the current dismissible state over to the new behavior.
        behavior.hideable = isDismissible();
        MaterialBottomSheetBehavior.BottomSheetCallback callback = new MaterialBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                BaseBottomSheetFragment2 fragment = BaseBottomSheetFragment2.this;
                // Reads onDismissAction at hide time, so a later dismissWithAction still takes
                // effect.
                if (fragment.dismissOnHide && newState == 5) {
                    fragment.onDismissAction.invoke();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        };
        if (!behavior.callbacks.contains(callback)) {
            behavior.callbacks.add(callback);
        }
    }

    public boolean isDismissible() {
        // Cannot be null, since the delegate starts at TRUE and is only set with booleans.
        return (Boolean) isDismissibleDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Called from {@link #onCreateView} before the behavior is created.
     * {@code view} is the root of this fragment and {@code container} the view group holding the fragment.
     * Returns the view to be used as the content of this fragment.
     */
    public abstract View createContentView(View view, ViewGroup container);

    @Override
    public TransitionAnimations getTransitionAnimations() {
        return null;
    }

    public abstract SquireBottomSheetBehavior<FrameLayout> createBehavior();
}
