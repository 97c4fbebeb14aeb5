/*
 * Stateless helpers for bottom sheets: finding a sheet's scrolling child or its root view in a
 * view tree, registering appearance listeners on a SquireBottomSheetBehavior, and XOR-masking an
 * okio buffer's bytes through its cursor. The helpers share no state, and the single instance is
 * created eagerly in the static block.
 */
package app.ui.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.core.view.ViewGroupKt;

import androidx.core.view.NestedScrollingChild;

import kotlin.sequences.SequencesKt;
import okio.Buffer;


import java.util.Set;

public final class SheetUtils {
    public static final SheetUtils instance;

    static {
        SheetUtils sheetUtils = new SheetUtils();
        instance = sheetUtils;
    }

    // Prefers the first child accepted by ChildFilter, otherwise falls back to ChildTransform.
    public static final View findScrollingChild(ViewGroup group) {
        // Both passes look only at the direct children of group. The result is null when neither
        // pass finds a match.
        NestedScrollingChild scrollingChild = (NestedScrollingChild) SequencesKt.firstOrNull(SequencesKt.filter(ViewGroupKt.getChildren(group), ChildFilter.instance));
        return scrollingChild == null ? SequencesKt.firstOrNull(SequencesKt.mapNotNull(ViewGroupKt.getChildren(group), ChildTransform.instance)) : (View) scrollingChild;
    }

    // Bit 1 of mask selects the default idle callback, bit 2 the default moving callback.
    public static SquireBottomSheetBehavior.AppearanceListener addAppearanceCallback(SquireBottomSheetBehavior behavior, Function2 onAppearanceIdle, Function3 onAppearanceMoving, int mask) {
        // A set bit replaces the caller's argument even when that argument is non-null. For
        // example, mask 3 uses both defaults, while mask 0 keeps both arguments, which must then
        // be non-null.
        if ((mask & 1) != 0) {
            onAppearanceIdle = DefaultAppearanceIdle.instance;
        }
        if ((mask & 2) != 0) {
            onAppearanceMoving = DefaultAppearanceMoving.instance;
        }
        Intrinsics.checkNotNullParameter(onAppearanceIdle, "onAppearanceIdle");
        Intrinsics.checkNotNullParameter(onAppearanceMoving, "onAppearanceMoving");
        LambdaAppearanceCallback callback = new LambdaAppearanceCallback(onAppearanceIdle, onAppearanceMoving);
        ((Set<SquireBottomSheetBehavior.AppearanceListener>) behavior.getListeners()).add(callback);
        return callback;
    }

    // XORs every byte reachable through the cursor with the repeating key.
    public static final void xorMask(Buffer.UnsafeCursor cursor, byte[] key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int length = key.length;
        // keyIndex carries across segments, so the key continues where the last segment stopped.
        // With a 3-byte key and a 4-byte first segment, indices run 0,1,2,0 and the next segment
        // starts at 1. An empty key divides by zero as soon as any byte is visited.
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            int hasMore = 1;
            if (data != null) {
                // start and end are local copies, so the cursor's own bounds stay unchanged until
                // the seek below.
                while (start < end) {
                    int wrapped = keyIndex % length;
                    data[start] ^= key[wrapped];
                    start++;
                    keyIndex = wrapped + 1;
                }
            }
            long cursorOffset = cursor.offset;
            Buffer buffer = cursor.buffer;
            Intrinsics.checkNotNull(buffer);
            // If the cursor already sits at the buffer's end at this point, an
            // IllegalStateException is thrown before it advances.
            if (cursorOffset == buffer.size()) {
                hasMore = 0;
            }
            if (hasMore == 0) {
                throw new IllegalStateException("no more bytes".toString());
            }
            // An unpositioned cursor (offset -1) moves to 0. Otherwise it moves past the segment
            // just handled, and the loop ends when seek returns -1.
            offset = cursor.offset;
        } while (cursor.seek(offset == -1L ? 0L : offset + (cursor.end - cursor.start)) != -1);
    }

    /**
     * The sheet that [group] shows: the first bottom sheet root view found depth-first among its descendants, or null
     * when it shows none.
     */
    public static View findSheetContainer(ViewGroup group) {
        // The search is depth-first in pre-order: a matching child is returned without searching
        // inside it, and an empty group yields null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BottomSheetRootView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findSheetContainer((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
