package money;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.x_2;

import com.privovik.common.LifecycleVar;

import fw.l_2;

import stdlib.core.q_2;

/**
 * Factories for lifecycle-bound and observable property delegates.
 */
public final class LifecycleVarDelegatesKt {
    /**
     * Creates a delegate whose value is bound to the lifecycle of the given owner.
     */
    public static <T> jw.c_2<x_2, T> lifecycleVar(x_2 owner, boolean computeInitial, l_2<? super T, q_2> onClear, fw.a_2<? extends T> initializer) {
        gw.j_2.e(owner, "<this>");
        gw.j_2.e(onClear, "onClear");
        gw.j_2.e(initializer, "initializer");
        // Function object that delegates to the given initializer.
        final class Initializer extends gw.l_2<T> implements fw.a_2<T> {
            @Override
            public final T invoke() {
                return initializer.invoke();
            }

            public Initializer() {
                super(0);
            }
        }
        // The owner is passed wrapped in g0_2. The fragment factories pass the view-lifecycle
        // LiveData in this position instead.
        return new LifecycleVar<T>(new g0_2(owner), computeInitial, new Initializer(), onClear);
    }

    /**
     * onChange never fires for the initial value, only for later sets that differ from the current
     * value.
     */
    public static <T> jw.d_2<Object,T> observableValue(T value, l_2<? super T, q_2> onChange) {
        return new ObservableValueDelegate(value, onChange);
    }

    /**
     * Creates a delegate whose value is bound to the fragment's view lifecycle.
     */
    public static <T> jw.c_2<Fragment, T> fragmentLifecycleVar(Fragment thisRef, boolean computeInitial, l_2<? super T, q_2> onClear, fw.a_2<? extends T> initializer) {
        gw.j_2.e(thisRef, "<this>");
        gw.j_2.e(onClear, "onClear");
        gw.j_2.e(initializer, "initializer");
        // The value is bound to the view lifecycle owner, not the fragment itself, so it follows
        // the view's creation and destruction.
        LiveData<x_2> viewLifecycleOwnerLiveData = thisRef.getViewLifecycleOwnerLiveData();
        gw.j_2.d(viewLifecycleOwnerLiveData, "viewLifecycleOwnerLiveData");
        // Function object that delegates to the given initializer.
        final class Initializer extends gw.l_2<T> implements fw.a_2<T> {
            @Override
            public final T invoke() {
                return initializer.invoke();
            }

            public Initializer() {
                super(0);
            }
        }
        Initializer lazyInitializer = new Initializer();
        return new LifecycleVar<T>(viewLifecycleOwnerLiveData, computeInitial, lazyInitializer, onClear);
    }

    /**
     * Calls [fragmentLifecycleVar], replacing the arguments flagged in {@code defaultsMask} with their defaults.
     */
    public static jw.c_2 fragmentLifecycleVarWithDefaults(Fragment thisRef, boolean computeInitial, l_2 onClear, fw.a_2 initializer, int defaultsMask) {
        // Mask bit 1 forces computeInitial to true and bit 2 swaps onClear for IgnoreUnitLambda.
        // The initializer is always taken as given. For example, mask 3 applies both defaults.
        return fragmentLifecycleVar(thisRef, (defaultsMask & 1) != 0 ? true : computeInitial, (defaultsMask & 2) != 0 ? IgnoreUnitLambda.INSTANCE : onClear, initializer);
    }

    /**
     * Creates a mutable fragment-bound delegate, replacing the arguments flagged in {@code defaultsMask}
     * with their defaults; the default initializer yields null.
     */
    public static jw.d_2 nullableFragmentLifecycleVarWithDefaults(Fragment thisRef, boolean computeInitial, l_2 onClear, fw.a_2 initializer, int defaultsMask) {
        // Bit 1 sets computeInitial to true, bit 2 swaps onClear for IgnoreUnitLambdaTwo, and bit
        // 4 swaps the initializer for NullLambda. Mask 7 replaces all three; mask 0 keeps every
        // caller value.
        if ((defaultsMask & 1) != 0) {
            computeInitial = true;
        }
        if ((defaultsMask & 2) != 0) {
            onClear = IgnoreUnitLambdaTwo.INSTANCE;
        }
        if ((defaultsMask & 4) != 0) {
            initializer = NullLambda.INSTANCE;
        }
        gw.j_2.e(onClear, "onClear");
        gw.j_2.e(initializer, "initializer");
        LiveData viewLifecycleOwnerLiveData = thisRef.getViewLifecycleOwnerLiveData();
        gw.j_2.d(viewLifecycleOwnerLiveData, "viewLifecycleOwnerLiveData");
        // The initializer is passed unwrapped; with bit 4 set, it is NullLambda, which yields
        // null.
        return new LifecycleVar<>(viewLifecycleOwnerLiveData, computeInitial, initializer, onClear);
    }

}
