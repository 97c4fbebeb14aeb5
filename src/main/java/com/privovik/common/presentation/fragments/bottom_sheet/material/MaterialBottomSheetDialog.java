/*
 * Dialog that places its content inside a CoordinatorLayout-based bottom-sheet layout and routes
 * cancellation through the sheet's MaterialBottomSheetBehavior. Every setContentView variant goes
 * through createContentView, which calls ensureContainer to inflate the layout once, fetch the
 * behavior and register a callback that cancels the dialog when the sheet reaches state 5. The
 * cancelable flag feeds the hideable setting, the outside-tap listener and the accessibility
 * delegate, and setCancelable keeps them in step. When dismissWithAnimation is set, cancel first
 * hides the sheet, and the callback then completes the cancel.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.stripe.android.R;

import androidx.appcompat.app.AppCompatDialog;

public class MaterialBottomSheetDialog extends AppCompatDialog {

	/**
	 * Registered on the behavior in ensureContainer; its cancel on state 5 is what turns the
	 * animated hide started by cancel into a real cancel.
	 */
	public MaterialBottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

	public FrameLayout container;
	/**
	 * Null until ensureContainer runs; getBehavior triggers that lazily, while onStart and
	 * setCancelable check for null instead.
	 */
	public MaterialBottomSheetBehavior<FrameLayout> behavior;
	/**
	 * When true, cancel animates the sheet to state 5 first and leaves the actual cancel to the
	 * callback.
	 */
	public boolean dismissWithAnimation;
	/**
	 * Mirrors the last value given to setCancelable; it also sets the behavior's hideable flag and
	 * gates outside taps and the accessibility dismiss action.
	 */
	public boolean cancelable = true;
	public boolean cancelOnTouchOutside = true;
	/**
	 * True once cancelOnTouchOutside holds a decided value, either from setCanceledOnTouchOutside
	 * or from the theme attribute read on the first outside tap.
	 */
	public boolean cancelAttrRead;

	@SuppressWarnings("unused")
	public MaterialBottomSheetDialog(Context context) {
		// A theme of 0 makes resolveTheme look up the bottom-sheet dialog theme attribute.
		this(context, 0);
	}

	public MaterialBottomSheetDialog(Context context, int theme) {
		super(context, resolveTheme(context, theme));
		this.bottomSheetCallback = new MaterialBottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {
				// 5: hidden
				if (newState == 5) {
					cancel();
				}
			}
			@Override
			public void onSlide(View bottomSheet, float slideOffset) {}
		};
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * A non-zero theme is returned as given; for 0, the bottomSheetDialogTheme attribute of the
	 * context's theme is used when it resolves, otherwise the light bottom-sheet dialog style.
	 */
	private static int resolveTheme(Context context, int theme) {
		if (theme == 0) {
			// Let's retrieve the bottom sheet dialog theme from the current theme
			TypedValue outValue = new TypedValue();
			if (context.getTheme().resolveAttribute(
							R.attr.bottomSheetDialogTheme, outValue, true)) {
				theme = outValue.resourceId;
			} else {
				// bottomSheetDialogTheme is not provided; we default to our light theme
				theme = R.style.Theme_Design_Light_BottomSheetDialog;
			}
		}
		return theme;
	}

	@Override
	public void cancel() {
		// getBehavior inflates the container if needed, so cancel works even before any content is
		// set.
		MaterialBottomSheetBehavior<FrameLayout> behavior = getBehavior();
		// Example: with animation on and the sheet in state 4, setState(5) runs; when the callback
		// fires for state 5, cancel runs again and, with the sheet now in state 5, reaches
		// super.cancel.
		if (dismissWithAnimation && behavior.state != 5) {
			behavior.setState(5);
		} else {
			super.cancel();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Show a hidden sheet again in its collapsed state (4)
		if (behavior != null && behavior.state == 5) {
			behavior.setState(4);
		}
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
		// Only an actual change is passed on: the behavior's hideable flag is updated and its
		// accessibility actions are refreshed to match. super.setCancelable runs in every case.
		if (this.cancelable != cancelable) {
			this.cancelable = cancelable;
			if (behavior != null && behavior.hideable != cancelable) {
				behavior.hideable = cancelable;
				behavior.updateAccessibilityActions();
			}
		}
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
		// Allowing outside taps also turns cancelable on; the field is set directly, so the side
		// effects in setCancelable do not run.
		if (cancel && !cancelable) {
			cancelable = true;
		}
		cancelOnTouchOutside = cancel;
		// Marks the value as decided so the first outside tap does not replace it with the theme
		// attribute.
		cancelAttrRead = true;
	}

	@Override
	public void setContentView(int layoutResId) {
		// Each setContentView variant wraps the caller's layout or view via createContentView, so
		// the sheet container, not the caller's view, becomes the window content.
		super.setContentView(createContentView(layoutResId, null, null));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(createContentView(0, view, null));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(createContentView(0, view, params));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		if (window != null) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(Integer.MIN_VALUE);
			// The window is stretched to match its parent in both directions so the coordinator
			// layout can fill it.
			window.setLayout(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT
			);
		}
	}

	/**
	 * @param bottomSheet The {@link FrameLayout} obtained from {@code R.id.design_bottom_sheet}
	 *
	 * @return The {@link MaterialBottomSheetBehavior} attached to the bottom sheet
	 */
	@SuppressWarnings("unchecked")
	public MaterialBottomSheetBehavior<FrameLayout> findBehavior(FrameLayout bottomSheet) {
		// Throws IllegalArgumentException when the layout params are not CoordinatorLayout params
		// or their behavior is not a MaterialBottomSheetBehavior; the cast to the FrameLayout type
		// is unchecked.
		ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
		if (params instanceof CoordinatorLayout.LayoutParams) {
			CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
			CoordinatorLayout.Behavior behaviour = coordinatorParams.getBehavior();
			if (behaviour instanceof MaterialBottomSheetBehavior) {
				return (MaterialBottomSheetBehavior<FrameLayout>) behaviour;
			} else {
				throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
			}
		} else {
			throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
		}
	}

	public FrameLayout ensureContainer() {
		// The layout is inflated only on the first call; later calls return the same container, so
		// the behavior lookup and callback registration happen once.
		if (container == null) {
			container = (FrameLayout) View.inflate(
					getContext(),
					R.layout.design_bottom_sheet_dialog,
					null
			);
			FrameLayout bottomSheet = (FrameLayout) container.findViewById(R.id.design_bottom_sheet);
			behavior = findBehavior(bottomSheet);
			((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).setBehavior(behavior);
			// Registering here, inside the one-time branch, keeps repeated setContentView calls
			// from stacking callbacks.
			behavior.addBottomSheetCallback(bottomSheetCallback);
			// The sheet starts hideable only if the dialog is cancelable at this moment;
			// setCancelable keeps it in sync afterward.
			behavior.setHideable(cancelable);
		}
		return container;
	}

	public MaterialBottomSheetBehavior<FrameLayout> getBehavior() {
		// The behavior exists only once the container does, so the first call inflates it.
		if (behavior == null) {
			ensureContainer();
		}
		return behavior;
	}

	public final View createContentView(int layoutResId, View view, ViewGroup.LayoutParams params) {
		ensureContainer();
		CoordinatorLayout coordinator = (CoordinatorLayout) container.findViewById(R.id.coordinator);
		// A layout id is inflated only when no view is passed; inflating against the coordinator
		// without attaching gives the view layout params from that parent. setContentView(view)
		// passes 0, so the given view is used as is.
		if (layoutResId != 0 && view == null) {
			view = getLayoutInflater().inflate(layoutResId, coordinator, false);
		}
		FrameLayout bottomSheet = (FrameLayout) container.findViewById(R.id.design_bottom_sheet);
		// Old content is removed so that a second setContentView replaces the sheet's child
		// instead of adding another one.
		bottomSheet.removeAllViews();
		if (params == null) {
			bottomSheet.addView(view);
		} else {
			bottomSheet.addView(view, params);
		}
		// Tapping outside the sheet cancels the dialog when allowed
		coordinator.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (cancelable && isShowing()) {
					// When setCanceledOnTouchOutside was never called, the theme's
					// windowCloseOnTouchOutside is read on the first outside tap, defaulting to
					// true; the TypedArray is recycled as the platform requires.
					if (!cancelAttrRead) {
						TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
						cancelOnTouchOutside = a.getBoolean(0, true);
						a.recycle();
						cancelAttrRead = true;
					}
					if (cancelOnTouchOutside) {
						cancel();
					}
				}
			}
		});
		// Handle accessibility events
		ViewCompat.setAccessibilityDelegate(bottomSheet, new androidx.core.view.AccessibilityDelegateCompat() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				// Dismissable is set from cancelable each time node info is built, so it follows
				// later setCancelable calls.
				if (cancelable) {
					info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
					info.setDismissable(true);
				} else {
					info.setDismissable(false);
				}
			}

			@Override
			public boolean performAccessibilityAction(View host, int action, Bundle args) {
				// Only the dismiss action is handled, and only while cancelable; it goes through
				// cancel so the animated path applies, and other actions fall through to the
				// default delegate.
				if (action == AccessibilityNodeInfo.ACTION_DISMISS && cancelable) {
					MaterialBottomSheetDialog.this.cancel();
					return true;
				}
				return super.performAccessibilityAction(host, action, args);
			}
		});
		bottomSheet.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Consume the event and prevent it from falling through
				return true;
			}
		});
		// The caller uses the container as the window's content view.
		return container;
	}
}
