package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView;

/**
 * Views of the bottom sheet wrapper (layout fragment_bottom_sheet_wrapper) that
 * BaseBottomSheetFragment2 inflates: the sheet root and the containers its header and content
 * layouts go into.
 */
public final class BottomSheetBinding2 implements ViewBinding {
    @NonNull public final BottomSheetRootView root;
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final FrameLayout headerContainer;

    public BottomSheetBinding2(@NonNull BottomSheetRootView root, @NonNull FrameLayout contentContainer,
            @NonNull FrameLayout headerContainer) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
