/*
 * Static helpers for Compose and Android UI code: creating and remembering state, collecting
 * flows, lifecycle binders, decoding packed longs, text direction, pointer-event dispatch and
 * small numeric formatting. Several methods share one default-argument convention in which bit
 * value 2 of a mask swaps in a default: a rectangle shape, an empty coroutine context or
 * structural equality. rememberState and collectAsState depend on paired startReplaceableGroup and
 * endReplaceableGroup calls, and on the rememberedValue sentinel check, to create their state only
 * once per call site.
 */
package app.ui.util;

import androidx.compose.ui.text.TextRangeKt;

import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.view.MotionEvent;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import com.badoo.mvicore.binder.Binder;

import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle;
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle;
import com.privovik.squireui.buttons.SquareButton;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;






public final class ComposeUtils
{
    public static final ComposeUtils INSTANCE;
    
    static {
        INSTANCE = new ComposeUtils();
    }
    
    public static androidx.compose.ui.graphics.Canvas createCanvas(final ImageBitmap image) {
        final androidx.compose.ui.graphics.Canvas canvas = AndroidCanvas_androidKt.ActualCanvas(image);
        // Android's Canvas(Bitmap) draws into the bitmap returned by image.asAndroidBitmap().
        return canvas;
    }
    
    public static Modifier background(final Modifier modifier, final long color, final Shape shape) {
        Intrinsics.checkNotNullParameter(modifier, "$this$background");
        Intrinsics.checkNotNullParameter(shape, "shape");
        // ComposeInterop.background receives the shape unchanged; backgroundDefault is the entry
        // point that can swap in RectangleShape.
        return ComposeInterop.background(modifier, color, shape);
    }
    
    public static Modifier backgroundDefault(final Modifier modifier, final long color, final Shape shape, final int mask) {
        // When the 2 bit of mask is set, the shape argument is ignored and RectangleShape is used.
        return background(modifier, color, (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape);
    }
    
    /**
     * Throws IllegalArgumentException carrying s when b is false. When b is true nothing happens
     * and s is never read.
     */
    public static void requireArgument(final boolean b, final String s) {
        if (!b) {
            throw new IllegalArgumentException(s);
        }
    }
    
    /**
     * Each composer.startReplaceableGroup opens a group that a later endReplaceableGroup closes. The
     * three start calls here are matched by three end calls, and that pairing must stay intact.
     */
    public static State collectAsState(final Flow flow, final Object initial, final CoroutineContext context, final Composer composer, final int changed, final int mask) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        composer.startReplaceableGroup(2062127072);
        CoroutineContext coroutineContext;
        // The 2 bit of mask selects EmptyCoroutineContext. Otherwise the given context is used.
        if ((mask & 2) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        } else {
            coroutineContext = context;
        }
        composer.startReplaceableGroup(-1870531010);
        composer.startReplaceableGroup(-3687241);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // Created once, with initial as its starting value. On later passes the same state is
            // reused, so initial matters only on the first pass.
            remembered = mutableStateOfDefault(initial, null, 2, null);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        final MutableState state = (MutableState) remembered;
        // LaunchedEffect is keyed on flow and coroutineContext. Passing a different flow or
        // context cancels the running collection and starts a new one into the same state.
        EffectsKt.LaunchedEffect(flow, coroutineContext, ComposeInterop.collectInto(flow, coroutineContext, state), composer, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return state;
    }
    
    /**
     * Values whose low 32 bits are non-zero order before those whose low bits are zero; for
     * example, low bits 1 against 0 gives -1. Only when both agree do the high floats decide, so
     * 2.0 against 5.0 gives signum(-3.0) = -1. A NaN difference casts to 0.
     */
    public static int comparePacked(final long first, final long second) {
        final boolean flagged = hasLowBits(first);
        if (flagged != hasLowBits(second)) {
            return flagged ? -1 : 1;
        }
        return (int) Math.signum(unpackHighFloat(first) - unpackHighFloat(second));
    }
    
    public static void bindCreateDestroy(final Lifecycle lifecycle, final Function1 f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        // f receives a new Binder built on a CreateDestroyBinderLifecycle of the given lifecycle.
        f.invoke(new Binder(new CreateDestroyBinderLifecycle(lifecycle)));
    }
    
    public static State derivedStateOf(final Function0 calculation) {
        Intrinsics.checkNotNullParameter(calculation, "calculation");
        // Every call returns a new DerivedSnapshotState. Nothing is remembered here.
        return SnapshotStateKt.derivedStateOf(calculation);
    }
    
    // The high 32 bits of the packed value hold the float bits
    public static float unpackHighFloat(final long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }
    
    public static boolean isMediaUri(final Uri uri) {
        // A null uri returns false. Both checks use case-sensitive equals, so only the exact
        // scheme "content" with authority "media" matches.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
    
    public static TextDirectionHeuristic textDirectionHeuristic(final int n) {
        TextDirectionHeuristic textDirectionHeuristic = null;
        // Codes 0 to 5 map, in order, to LTR, RTL, FIRSTSTRONG_LTR, FIRSTSTRONG_RTL, ANYRTL_LTR
        // and LOCALE. Any other code, such as -1 or 6, falls through to FIRSTSTRONG_LTR, the same
        // as 2.
        switch (n) {
            case 5: {
                textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "LOCALE");
                return textDirectionHeuristic;
            }
            case 4: {
                textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "ANYRTL_LTR");
                return textDirectionHeuristic;
            }
            case 3: {
                textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "FIRSTSTRONG_RTL");
                return textDirectionHeuristic;
            }
            case 1: {
                textDirectionHeuristic = TextDirectionHeuristics.RTL;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "RTL");
                return textDirectionHeuristic;
            }
            case 0: {
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "LTR");
                return textDirectionHeuristic;
            }
            case 2:
            default: {
                textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "FIRSTSTRONG_LTR");
                return textDirectionHeuristic;
            }
        }
    }
    
    public static boolean isNullOrEmpty(final CharSequence charSequence) {
        return null == charSequence || charSequence.length() == 0;
    }
    
    public static boolean isWithinSizeLimit(final int n, final int n2) {
        // Integer.MIN_VALUE in either argument fails. Otherwise n must be at most 512 and n2 at
        // most 384, with no lower bound, so (600, 100) fails and (-5, 384) passes.
        return n != Integer.MIN_VALUE && n2 != Integer.MIN_VALUE && n <= 512 && n2 <= 384;
    }
    
    public static MutableState mutableStateOf(final Object o, final SnapshotMutationPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        return SnapshotStateKt.mutableStateOf(o, policy);
    }
    
    public static MutableState mutableStateOfDefault(final Object o, final SnapshotMutationPolicy policy, final int mask, final Object marker) {
        // When the 2 bit of mask is set, policy is replaced by structuralEqualityPolicy(). marker is ignored.
        return mutableStateOf(o, (mask & 2) != 0 ? SnapshotStateKt.structuralEqualityPolicy() : policy);
    }
    
    /**
     * The (start, done) pair is in the derived state observers only while block runs. The previous
     * observers are put back after success, and also on a throw, which is rethrown.
     */
    public static void runWithObservers(final Function1 start, final Function1 done, final Function0 block) {
        SnapshotStateKt.observeDerivedStateRecalculations(start, done, block);
    }
    
    public static State rememberState(final Object value, final Composer composer, final int changed) {
        composer.startReplaceableGroup(-1519466435);
        composer.startReplaceableGroup(-3687241);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = mutableStateOfDefault(value, null, 2, null);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        final MutableState state = (MutableState) remembered;
        // setValue runs on every call, not only when the state is created, so the state always
        // holds the latest argument. ComposedClickableKt relies on this to read the current
        // onClick and focus check.
        state.setValue(value);
        composer.endReplaceableGroup();
        return state;
    }
    
    // Keeps the current button state for at least 300 ms after startedAt
    public static void restoreAfterMinimumDelay(final SquareButton button, final long startedAt) {
        final long elapsed = System.currentTimeMillis() - startedAt;
        final long minimumDelay = 300;
        // If startedAt was 100 ms ago, elapsed is 100 and a RestoreButtonRunnable is posted after
        // 200 ms. If it was 350 ms ago, SquareButton.Companion.show runs at once. At exactly 300
        // ms the runnable is posted with a zero delay.
        if (elapsed > minimumDelay) {
            SquareButton.Companion.show(button, null);
        } else {
            button.postDelayed(new RestoreButtonRunnable(button), minimumDelay - elapsed);
        }
    }
    
    public static Flow snapshotFlow(final Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
    
    /**
     * Same shape as bindCreateDestroy, but built on a StartStopBinderLifecycle.
     */
    public static void bindStartStop(final Lifecycle lifecycle, final Function1 bind) {
        bind.invoke(new Binder(new StartStopBinderLifecycle(lifecycle)));
    }
    
    public static void dispatchMotionEvent(final PointerEvent pointerEvent, final long offset, final Function1 action, final boolean cancel) {
        final MotionEvent event = pointerEvent.getMotionEvent$ui_release();
        // Only a PointerEvent that carries a MotionEvent can be dispatched; otherwise
        // IllegalArgumentException is thrown before the event is touched.
        if (event == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
        }
        final int originalAction = event.getAction();
        if (cancel) {
            // 3 is MotionEvent.ACTION_CANCEL. The original action is saved beforehand so it can be
            // put back after action runs.
            event.setAction(3);
        }
        // While action sees the event, it is shifted by minus the offset, with x taken from the
        // high 32 bits and y from the low 32 bits; it is then shifted back. With offset (10, 20),
        // a touch at (15, 25) is seen at (5, 5). The shift back and the action restore run only if
        // action returns normally.
        event.offsetLocation(-unpackHighFloat(offset), -unpackLowFloat(offset));
        action.invoke(event);
        event.offsetLocation(unpackHighFloat(offset), unpackLowFloat(offset));
        event.setAction(originalAction);
    }
    
    // Rounds half up to the given number of decimal places
    public static String formatRounded(final float value, final int decimals) {
        // Negative decimals count as 0. For example, 1.26 with 1 place scales to 12.6 and
        // truncates to 12; the 0.6 remainder rounds up to 13, giving "1.3". Truncation goes toward
        // zero, so -1.7 with 0 places gives "-1".
        final int places = Math.max(decimals, 0);
        final float factor = (float) Math.pow(10.0F, places);
        final float scaled = value * factor;
        final int truncated = (int) scaled;
        final float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        // With 0 places the result is cast to int, so no ".0" is printed; otherwise
        // String.valueOf(float) decides which digits appear.
        return places > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }
    
    // The low 32 bits of the packed value hold the second float (an Offset's y)
    public static float unpackLowFloat(final long packed) {
        return Float.intBitsToFloat((int) packed);
    }
    
    // The low 32 bits of the packed value act as a flag
    public static boolean hasLowBits(final long packed) {
        return (int) (packed & 0xffffffffL) != 0;
    }
    
    public static float lerp(final float start, final float stop, final float fraction) {
        // The fraction is not clamped. lerp(10, 20, 0.25) = 5 + 7.5 = 12.5; a fraction of 0 gives
        // start, 1 gives stop, and 2 extrapolates to 30.
        return fraction * stop + (1 - fraction) * start;
    }
    
    // Packs the (start, end) range next to the given offset
    public static long selectionRange(final int n, final int n2, final boolean b, final boolean b2) {
        // The cases are checked in order. An n2 of 0 gives the collapsed range (n, n), and an n of
        // 0 gives (1, 0) or (0, 1) depending on b. An n equal to n2 gives a one-wide range at n2.
        // Otherwise b and b2 pick one of four one-wide ranges beside n; for example, n 3, n2 10
        // with both flags false gives TextRange(3, 4).
        if (n2 == 0) {
            return TextRangeKt.TextRange(n, n);
        }
        if (n == 0) {
            return b ? TextRangeKt.TextRange(1, 0) : TextRangeKt.TextRange(0, 1);
        }
        if (n == n2) {
            return b ? TextRangeKt.TextRange(n2 - 1, n2) : TextRangeKt.TextRange(n2, n2 - 1);
        }
        return b ? (b2 ? TextRangeKt.TextRange(n + 1, n) : TextRangeKt.TextRange(n - 1, n)) : (b2 ? TextRangeKt.TextRange(n, n - 1) : TextRangeKt.TextRange(n, n + 1));
    }
}
