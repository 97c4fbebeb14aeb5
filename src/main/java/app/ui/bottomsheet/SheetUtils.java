package app.ui.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import m3.x_2;

import op.ja_2;

import sheetviews.ChildFilter;
import sheetviews.ChildTransform;

import vp.b1_2;
import vp.z0_2;

import vy.s_2;

/**
 * Stateless helpers for bottom sheets, shared through the single instance built in the static
 * initializer.
 */
public final class SheetUtils implements z0_2 {
    public static final SheetUtils instance;

    static {
        SheetUtils sheetUtils = new SheetUtils();
        instance = sheetUtils;
    }

    // Prefers the first child accepted by ChildFilter, otherwise falls back to ChildTransform.
    public static final View findScrollingChild(ViewGroup group) {
        NestedScrollingChild scrollingChild = (NestedScrollingChild) s_2.j(s_2.h(x_2.a(group), ChildFilter.instance));
        return scrollingChild == null ? s_2.j(s_2.m(x_2.a(group), ChildTransform.instance)) : (View) scrollingChild;
    }

    // Bit 1 of mask selects the default idle callback, bit 2 the default moving callback.
    public static SquireBottomSheetBehavior.AppearanceCallback addAppearanceCallback(SquireBottomSheetBehavior behavior, Function2 onAppearanceIdle, Function3 onAppearanceMoving, int mask) {
        // A set bit overrides the argument even when one was passed.
        if ((mask & 1) != 0) {
            onAppearanceIdle = DefaultAppearanceIdle.instance;
        }
        if ((mask & 2) != 0) {
            onAppearanceMoving = DefaultAppearanceMoving.instance;
        }
        // These checks run after defaulting, so a defaulted argument never reaches them as
        // supplied.
        Intrinsics.checkNotNullParameter(onAppearanceIdle, "onAppearanceIdle");
        Intrinsics.checkNotNullParameter(onAppearanceMoving, "onAppearanceMoving");
        LambdaAppearanceCallback callback = new LambdaAppearanceCallback(onAppearanceIdle, onAppearanceMoving);
        // The returned object is the registered one.
        behavior.appearanceCallbacks.add(callback);
        return callback;
    }

    // XORs every byte reachable through the cursor with the repeating key.
    public static final void xorMask(f00.f_2.a_2 cursor, byte[] key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int length = key.length;
        // keyIndex carries over between segments, so the key continues where the previous segment
        // stopped instead of restarting at key[0].
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.y;
            int start = cursor.K1;
            int end = cursor.L1;
            int hasMore = 1;
            if (data != null) {
                // Only bytes in [K1, L1) are changed. A segment with null data is skipped, but the
                // cursor still advances past it.
                while (start < end) {
                    // Kept below key.length. With a 3-byte key, a 4-byte segment starting at 0
                    // uses key[0], key[1], key[2], key[0] and leaves keyIndex at 1. An empty key
                    // throws ArithmeticException as soon as a segment holds a byte.
                    int wrapped = keyIndex % length;
                    data[start] ^= key[wrapped];
                    start++;
                    keyIndex = wrapped + 1;
                }
            }
            long cursorOffset = cursor.x;
            f00.f_2 buffer = cursor.c;
            Intrinsics.checkNotNull(buffer);
            // The cursor sitting at the buffer's size after a segment throws, rather than ending
            // the loop.
            if (cursorOffset == buffer.d) {
                hasMore = 0;
            }
            if (hasMore == 0) {
                throw new IllegalStateException("no more bytes".toString());
            }
            offset = cursor.x;
        } while (cursor.d(offset == -1L ? 0L : offset + (cursor.L1 - cursor.K1)) != -1);
    }

    @Override
    public Object zza() {
        vp.a1_2 current = b1_2.c;
        return ja_2.d.zza().i();
    }
}
