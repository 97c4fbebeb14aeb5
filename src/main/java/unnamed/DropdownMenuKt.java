/*
 * Builds a Compose dropdown menu. The call packs a 3-bit change slot per parameter into $changed
 * and resolves defaults, then, while expanded or the first flag of a remembered k0_2 is true,
 * passes a DropdownMenuPositionProvider, onDismissRequest, the properties and a content lambda to
 * k2.g_2.a. The position callback stores the transform origin computed from parent and menu
 * bounds, and the content lambda hands that same state to MenuKt.DropdownMenuContent. A Restart
 * lambda re-runs the call with the same arguments.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import c1.u0_2;

import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider;
import com.stripe.android.ui.core.elements.menu.MenuKt;

import app.ui.util.c_2;

import gr.k1_2;

import i2.b_2;
import i2.d_2;
import i2.h_2;

import java.util.Objects;

import k2.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v.k0_2;

public final class DropdownMenuKt {
    /**
     * defaults marks parameters to fill in: 1 expanded, 2 index, 4 onDismissRequest, 8 modifier,
     * 0x10 offset, 0x20 properties, 0x40 content. changed holds bit 0 plus one 3-bit slot per
     * parameter from bit 1 on, from expanded 0xe up to content 0x380000.
     */
    public static final void DropdownMenu(boolean expanded, int index, Function0<Unit> onDismissRequest, Modifier modifier,
            long offset, x_2 properties, Function1<? super a0.f_2, Unit> content, Composer composer, int changed,
            int defaults) {
        int $changed = changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.o(-2084993782);
        // collect the change bits of every parameter
        if ((defaults & 1) != 0) {
            // A defaulted parameter gets 3 in its slot (here 6 = 3 << 1); otherwise, only if the
            // caller left the slot zero, the composer check picks 2 or 1 (here 4 or 2).
            $changed = changed | 6;
        } else if ((changed & 0xe) == 0) {
            $changed = ($composer.d(expanded) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            $changed |= 0x30;
        } else if ((changed & 0x70) == 0) {
            $changed |= $composer.j(index) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $changed |= 0x180;
        } else if ((changed & 0x380) == 0) {
            $changed |= $composer.O(onDismissRequest) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            $changed |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            currentModifier = modifier;
            $changed |= $composer.O(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int offsetDefault = defaults & 0x10;
        if (offsetDefault != 0) {
            $changed |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            $changed |= $composer.k(offset) ? 16384 : 8192;
        }
        x_2 currentProperties;
        // Unlike the other parameters, properties gets slot value 1 (65536) even when defaulted;
        // the slot is cleared again wherever the default x_2 is put in.
        if ((0x70000 & changed) == 0) {
            int propertiesBits;
            if ((defaults & 0x20) == 0) {
                currentProperties = properties;
                if ($composer.O(properties)) {
                    propertiesBits = 131072;
                } else {
                    propertiesBits = 65536;
                }
            } else {
                currentProperties = properties;
                propertiesBits = 65536;
            }
            $changed |= propertiesBits;
        } else {
            currentProperties = properties;
        }
        int contentBits;
        if ((defaults & 0x40) != 0) {
            contentBits = 1572864;
            $changed |= contentBits;
        } else if ((0x380000 & changed) == 0) {
            contentBits = $composer.O(content) ? 1048576 : 524288;
            $changed |= contentBits;
        }
        // Java applies & before ^, so this checks that $changed masked by 0x2db6db equals 0x92492,
        // which is 2+16+128+1024+8192+65536+524288, the low value of each slot. With all composer
        // checks false and no defaults, $changed is exactly 0x92492 and the test holds; a 4 or 32
        // from a check, or bit 0 set, makes it fail.
        if ((0x2db6db & $changed ^ 0x92492) == 0 && $composer.r()) {
            $composer.A();
        } else {
            $composer.n();
            // Restart passes changed | 1, setting bit 0; then, unless D() is true, no default
            // values are recomputed and the arguments stay as passed, with only a defaulted
            // properties slot cleared.
            if ((changed & 1) != 0 && !$composer.D()) {
                $composer.A();
                $changed = (defaults & 0x20) != 0 ? $changed & ~0x70000 : $changed;
            } else {
                // apply default parameter values
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion.c;
                }
                if (offsetDefault != 0) {
                    float zero = 0;
                    d_2.a_2 dpCompanion = d_2.d;
                    offset = k1_2.a(zero, zero);
                }
                if ((defaults & 0x20) != 0) {
                    currentProperties = new x_2(true, false, false, null, false, false, 62, null);
                    $changed &= ~0x70000;
                }
            }
            $composer.N();
            $composer.f(-3687241);
            Object p = $composer.g();
            Object empty = Composer.Companion.b;
            // A new k0_2 holding FALSE is made and handed to H only when g() returns
            // Composer.Companion.b; any other value g() returns is used as is.
            if (p == empty) {
                p = new k0_2<>(Boolean.FALSE);
                $composer.H(p);
            }
            $composer.L();
            k0_2 expandedStates = (k0_2) p;
            Boolean expandedValue = expanded;
            // b follows expanded on every call but a is only read here, so the branch below still
            // runs after expanded turns false if a reads true.
            expandedStates.b.setValue(expandedValue);
            if ((Boolean) expandedStates.a.getValue() || (Boolean) expandedStates.b.getValue()) {
                $composer.f(-3687241);
                Object p2 = $composer.g();
                if (p2 == empty) {
                    Objects.requireNonNull(u0_2.b);
                    long center = u0_2.c;
                    p2 = c_2.r(new u0_2(center), null, 2, null);
                    $composer.H(p2);
                }
                $composer.L();
                MutableState transformOriginState = (MutableState) p2;
                b_2 density = $composer.v(androidx.compose.ui.platform.q0_2.e_4);
                $composer.f(-3686930);
                // The PositionCallback is rebuilt and stored only when O(transformOriginState) is
                // true or g() returns Composer.Companion.b; otherwise the stored callback is
                // reused.
                boolean invalid = $composer.O(transformOriginState);
                Object it = $composer.g();
                if (invalid || it == empty) {
                    // updates the transform origin once the menu is positioned
                    final class PositionCallback extends Lambda implements Function2 {
                        @Override
                        public Object invoke(Object first, Object second) {
                            h_2 parentBounds = (h_2) first;
                            h_2 menuBounds = (h_2) second;
                            Intrinsics.checkNotNullParameter(parentBounds, "parentBounds");
                            Intrinsics.checkNotNullParameter(menuBounds, "menuBounds");
                            MutableState<u0_2> state = transformOriginState;
                            long calculateTransformOrigin = MenuKt.calculateTransformOrigin(parentBounds, menuBounds);
                            state.setValue(new u0_2(calculateTransformOrigin));
                            return Unit.INSTANCE;
                        }

                        public PositionCallback() {
                            super(2);
                        }
                    }
                    it = new PositionCallback();
                    $composer.H(it);
                }
                $composer.L();
                Function2 onPositionCalculated = (Function2) it;
                // currentModifier and $changed are reassigned above, so a local class cannot
                // capture them; these effectively final copies can be.
                Modifier menuModifier = currentModifier;
                int menuDirty = $changed;
                final class MenuContent extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object first, Object second) {
                        Composer contentComposer = (Composer) first;
                        // (second & 0xb) ^ 2 is zero only when bits 0, 1 and 3 of second are 0, 1
                        // and 0, e.g. second 2 or 6; that, with r() true, calls A() instead of
                        // DropdownMenuContent.
                        if ((((Number) second).intValue() & 0xb ^ 2) == 0 && contentComposer.r()) {
                            contentComposer.A();
                        } else {
                            k0_2<Boolean> states = expandedStates;
                            MutableState<u0_2> state = transformOriginState;
                            int menuIndex = index;
                            Modifier modifierValue = menuModifier;
                            Function1<? super a0.f_2, Unit> menuContent = content;
                            int dirty = menuDirty;
                            // Each slot moves to its place in DropdownMenuContent's flags: index
                            // 0x70 shifts left 3 to 0x380, modifier stays at 0x1c00, content
                            // 0x380000 shifts right 6 to 0xe000, and 0x30 is a fixed 3 in the
                            // second slot. E.g. index bits 0x20 become 0x100.
                            MenuKt.DropdownMenuContent(states, state, menuIndex, modifierValue, menuContent, contentComposer,
                                    dirty << 3 & 0x380 | 0x30 | dirty & 0x1c00 | dirty >> 6 & 0xe000, 0);
                        }
                        return Unit.INSTANCE;
                    }

                    public MenuContent() {
                        super(2);
                    }
                }
                // Flags for k2.g_2.a: onDismissRequest's slot 0x380 shifts right 3 to 0x70,
                // properties' slot 0x70000 shifts right 9 to 0x380, and 0xc00 is a fixed 3 in the
                // fourth argument's slot.
                k2.g_2.a(new DropdownMenuPositionProvider(offset, density, onPositionCalculated, null), onDismissRequest,
                        currentProperties, (Function2) ViewBindings.k($composer, -819891507, true, new MenuContent()), $composer,
                        $changed >> 3 & 0x70 | 0xc00 | $changed >> 9 & 0x380, 0);
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.x();
        if (endRestartGroup != null) {
            // offset, currentModifier and currentProperties are reassigned above, so Restart
            // captures these copies, which hold the values after defaults were applied.
            Modifier restartModifier = currentModifier;
            long restartOffset = offset;
            x_2 restartProperties = currentProperties;
            // recomposes this call with the same arguments
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    Composer restartComposer = (Composer) first;
                    ((Number) second).intValue();
                    // The same defaults travel along, so set defaults bits override these values
                    // again unless the bit-0 branch is taken.
                    DropdownMenuKt.DropdownMenu(expanded, index, onDismissRequest, restartModifier, restartOffset,
                            restartProperties, content, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.a(new Restart());
        }
    }
}
