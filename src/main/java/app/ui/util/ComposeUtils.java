package app.ui.util;

import app.mapper.x_2;

import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.view.MotionEvent;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.f1_2;
import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.Flow;
import az.s0_2;

import buttonaction.RestoreButtonRunnable;

import c1.j0;
import c1.o0_2;
import c1.o_2;
import c1.t_2;
import c1.y_2;

import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle;
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle;
import com.privovik.squireui.buttons.SquareButton;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l0.a2_2;
import l0.c2_2;
import l0.d0_2;
import l0.f2_2;
import l0.g_2;
import l0.h_2$h;
import l0.q0_2;
import l0.v1_2;
import l0.w1_2;
import l0.x1_2;
import l0.y1_2;
import l0.z1_2;

import op.rb_2;

import stdlib.core.i_2;

import vp.a1_2;
import vp.b1_2;
import vp.z0_2;

import x0.f_2;

import yv.h_2;

public final class ComposeUtils implements z0_2
{
    public static final ComposeUtils INSTANCE;
    
    static {
        INSTANCE = new ComposeUtils();
    }
    
    public static o_2 createCanvas(final y_2 image) {
        final Canvas sharedCanvas = c1.b_2.a;
        final c1.a_2 canvas = new c1.a_2();
        // Android's Canvas(Bitmap) draws into the bitmap returned by x_2.f(image).
        canvas.v(new Canvas(x_2.f(image)));
        return canvas;
    }
    
    public static f_2 background(final f_2 modifier, final long color, final o0_2 shape) {
        Intrinsics.checkNotNullParameter(modifier, "$this$background");
        Intrinsics.checkNotNullParameter(shape, "shape");
        final t_2 brush = new t_2(color);
        final Function1<f1_2, Unit> inspectorInfo = e1_2.a_5;
        final Function1<f1_2, Unit> noInspectorInfo = e1_2.a_5;
        return modifier.O(new w.a_2(brush, null, 0.0F, shape, noInspectorInfo, 6, null));
    }
    
    public static f_2 backgroundDefault(final f_2 modifier, final long color, final o0_2 shape, final int mask) {
        // When the 2 bit of mask is set, the shape argument is ignored and j0.a is used.
        return background(modifier, color, (mask & 2) != 0 ? j0.a : shape);
    }
    
    public static void requireArgument(final boolean b, final String s) {
        if (!b) {
            throw new IllegalArgumentException(s);
        }
    }
    
    /**
     * Each composer.f opens a group that a later composer.L closes. The three f calls here are
     * matched by three L calls, and that pairing must stay intact.
     */
    public static c2_2 collectAsState(final Flow flow, final Object initial, final CoroutineContext context, final g_2 composer, final int changed, final int mask) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        composer.f(2062127072);
        h_2 coroutineContext;
        // The 2 bit of mask selects h_2.c. Otherwise null is passed on.
        if ((mask & 2) != 0) {
            coroutineContext = h_2.c;
        } else {
            coroutineContext = null;
        }
        final y1_2 producer = new y1_2(coroutineContext, flow, null);
        composer.f(-1870531010);
        composer.f(-3687241);
        // The state is created from initial only while the slot is empty. Later calls reuse it, so
        // a changed initial has no effect.
        Object remembered = composer.g();
        if (remembered == g_2.a_2.b) {
            remembered = mutableStateOfDefault(initial, null, 2, null);
            composer.H(remembered);
        }
        composer.L();
        final q0_2 state = (q0_2) remembered;
        d0_2.d(flow, coroutineContext, new x1_2(producer, state, null), composer);
        composer.L();
        composer.L();
        return state;
    }
    
    /**
     * Values with nonzero low bits sort before values without. Within one group, order follows the
     * high floats. A NaN difference gives signum NaN, which casts to 0.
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
        // f is invoked immediately with a binder wrapping CreateDestroyBinderLifecycle.
        // bindStartStop does the same with start/stop.
        f.invoke(new f7.b_2(new CreateDestroyBinderLifecycle(lifecycle)));
    }
    
    public static c2_2 derivedStateOf(final Function0 calculation) {
        final a2_2 observers = w1_2.a;
        Intrinsics.checkNotNullParameter(calculation, "calculation");
        // Every call returns a new l0.x_2. Nothing is remembered here.
        return new l0.x_2<>(calculation);
    }
    
    // The high 32 bits of the packed value hold the float bits
    public static float unpackHighFloat(final long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }
    
    public static boolean isMediaUri(final Uri uri) {
        // A null uri gives false. Both the scheme and the authority are compared case-sensitively.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
    
    /**
     * Maps codes 0 to 5 to platform heuristics. Code 2 and any unknown value fall back to
     * FIRSTSTRONG_LTR.
     */
    public static TextDirectionHeuristic textDirectionHeuristic(final int n) {
        TextDirectionHeuristic textDirectionHeuristic = null;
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
        // Integer.MIN_VALUE is rejected on either side. Any other value passes if n is at most 512
        // and n2 at most 384, negatives included.
        return n != Integer.MIN_VALUE && n2 != Integer.MIN_VALUE && n <= 512 && n2 <= 384;
    }
    
    public static q0_2 mutableStateOf(final Object o, final v1_2 policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        final i_2 lazyDelegate = l0.b_2.a_5;
        return new ParcelableSnapshotMutableState<Object>(o, policy);
    }
    
    public static q0_2 mutableStateOfDefault(final Object o, final v1_2 policy, final int mask, final Object marker) {
        // When the 2 bit of mask is set, policy is replaced by f2_2.a. marker is ignored.
        return mutableStateOf(o, (mask & 2) != 0 ? f2_2.a : policy);
    }
    
    /**
     * The (start, done) pair is in the w1_2.a list only while block runs. The previous list is put
     * back after success, and also on a throw, which is rethrown. block must be an h_2$h, or the
     * cast fails.
     */
    public static void runWithObservers(final Function1 start, final Function1 done, final Function0 block) {
        final a2_2 sharedObservers = w1_2.a;
        final a2_2 observers = w1_2.a;
        final n0.c_2 previous = (n0.c_2) observers.a();
        try {
            final n0.c_2 current = (n0.c_2) observers.a();
            // With no current list, a fresh one from d4.a_2.R() is started.
            observers.b((current == null ? d4.a_2.R() : current).add_3(new Pair<>(start, done)));
            ((h_2$h) block).invoke();
        } catch (Throwable e1) {
            w1_2.a.b(previous);
            throw e1;
        }
        observers.b(previous);
    }
    
    public static c2_2 rememberState(final Object value, final g_2 composer, final int changed) {
        composer.f(-1519466435);
        composer.f(-3687241);
        // Unlike collectAsState, the remembered state is overwritten with value on every call. It
        // therefore always holds the latest argument.
        Object remembered = composer.g();
        if (remembered == g_2.a_2.b) {
            remembered = mutableStateOfDefault(value, null, 2, null);
            composer.H(remembered);
        }
        composer.L();
        final q0_2 state = (q0_2) remembered;
        state.setValue(value);
        composer.L();
        return state;
    }
    
    // Keeps the current button state for at least 300 ms after startedAt
    public static void restoreAfterMinimumDelay(final SquareButton button, final long startedAt) {
        final long elapsed = System.currentTimeMillis() - startedAt;
        final long minimumDelay = 300;
        // An elapsed time of exactly 300 takes the delayed path with a zero delay. Starting 120 ms
        // ago posts the restore after 180 ms. A startedAt in the future gives a delay above 300.
        if (elapsed > minimumDelay) {
            SquareButton.restoreDefault(button, null, 1);
        } else {
            button.postDelayed(new RestoreButtonRunnable(button), minimumDelay - elapsed);
        }
    }
    
    public static Flow snapshotFlow(final Function0 block) {
        final z1_2 producer = new z1_2(block, null);
        return new s0_2<>(producer);
    }
    
    public static void bindStartStop(final Lifecycle lifecycle, final Function1 bind) {
        bind.invoke(new f7.b_2(new StartStopBinderLifecycle(lifecycle)));
    }
    
    public static void dispatchMotionEvent(final m1.l_2 pointerEvent, final long offset, final Function1 action, final boolean cancel) {
        // The pointer event's MotionEvent is modified in place. The restoring steps run only if
        // action returns normally.
        final MotionEvent event = pointerEvent.a();
        if (event == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
        }
        final int originalAction = event.getAction();
        if (cancel) {
            // Action 3 is MotionEvent.ACTION_CANCEL. The original action is restored afterwards.
            event.setAction(3);
        }
        // The shift moves the event by -offset so action sees local coordinates. The later
        // offsetLocation undoes it.
        event.offsetLocation(-b1.c_2.c(offset), -b1.c_2.d(offset));
        action.invoke(event);
        event.offsetLocation(b1.c_2.c(offset), b1.c_2.d(offset));
        event.setAction(originalAction);
    }
    
    // Rounds half up to the given number of decimal places
    public static String formatRounded(final float value, final int decimals) {
        // A negative decimals value is treated as 0, and the result then has no fraction part.
        final int places = Math.max(decimals, 0);
        final float factor = (float) Math.pow(10.0F, places);
        final float scaled = value * factor;
        final int truncated = (int) scaled;
        // Example: 1.237 with 2 decimals scales to 123.7, which becomes 124, giving 1.24. For
        // negatives the int cast truncates toward zero, so -1.237 gives -1.23.
        final float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        // Float toString drops trailing zeros, so 1.5 with 2 decimals prints "1.5".
        return places > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }
    
    @Override
    public Object zza() {
        final a1_2 flagsHolder = b1_2.c;
        return rb_2.d.zza().zze();
    }
    
    // The low 32 bits of the packed value act as a flag
    public static boolean hasLowBits(final long packed) {
        return (int) (packed & 0xffffffffL) != 0;
    }
    
    /**
     * A fraction of 0 gives start and 1 gives stop. The fraction is not clamped: lerp(0, 10, 2) is
     * 20.
     */
    public static float lerp(final float start, final float stop, final float fraction) {
        return fraction * stop + (1 - fraction) * start;
    }
    
    // Packs the (start, end) range next to the given offset
    public static long selectionRange(final int n, final int n2, final boolean b, final boolean b2) {
        // An n2 of 0 gives the collapsed pair (n, n). At n = 0, or n = n2, the pair spans the edge
        // and its neighbour, and b picks which comes first.
        if (n2 == 0) {
            return x_2.d(n, n);
        }
        if (n == 0) {
            return b ? x_2.d(1, 0) : x_2.d(0, 1);
        }
        if (n == n2) {
            return b ? x_2.d(n2 - 1, n2) : x_2.d(n2, n2 - 1);
        }
        // Otherwise b and b2 choose a neighbour of n. For example, n = 5 with b true and b2 false
        // gives (4, 5).
        return b ? (b2 ? x_2.d(n + 1, n) : x_2.d(n - 1, n)) : (b2 ? x_2.d(n, n - 1) : x_2.d(n, n + 1));
    }
}
