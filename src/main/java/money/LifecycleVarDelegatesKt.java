package money;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.privovik.common.LifecycleVar;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;

/**
 * Factories for lifecycle-bound and observable property delegates.
 */
public final class LifecycleVarDelegatesKt {
    /**
     * Creates a delegate whose value is bound to the lifecycle of the given owner.
     */
    public static <T> ReadOnlyProperty<Object, T> lifecycleVar(LifecycleOwner owner, boolean computeInitial, Function1<? super T, Unit> onClear, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(onClear, "onClear");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Function object that delegates to the given initializer.
        final class Initializer extends Lambda<T> implements Function0<T> {
            @Override
            public final T invoke() {
                return initializer.invoke();
            }

            public Initializer() {
                super(0);
            }
        }
        // The owner is passed wrapped in MutableLiveData<LifecycleOwner>. The fragment factories pass the view-lifecycle
        // LiveData in this position instead.
        return new LifecycleVar<T>(new MutableLiveData<LifecycleOwner>(owner), computeInitial, new Initializer(), onClear);
    }

    /**
     * onChange never fires for the initial value, only for later sets that differ from the current
     * value.
     */
    public static <T> ReadWriteProperty<Object,T> observableValue(T value, Function1<? super T, Unit> onChange) {
        return new ObservableValueDelegate(value, onChange);
    }

    /**
     * Creates a delegate whose value is bound to the fragment's view lifecycle.
     */
    public static <T> ReadOnlyProperty<Object, T> fragmentLifecycleVar(Fragment thisRef, boolean computeInitial, Function1<? super T, Unit> onClear, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(thisRef, "<this>");
        Intrinsics.checkNotNullParameter(onClear, "onClear");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The value is bound to the view lifecycle owner, not the fragment itself, so it follows
        // the view's creation and destruction.
        LiveData<LifecycleOwner> viewLifecycleOwnerLiveData = thisRef.getViewLifecycleOwnerLiveData();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwnerLiveData, "viewLifecycleOwnerLiveData");
        // Function object that delegates to the given initializer.
        final class Initializer extends Lambda<T> implements Function0<T> {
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
    public static ReadOnlyProperty fragmentLifecycleVarWithDefaults(Fragment thisRef, boolean computeInitial, Function1 onClear, Function0 initializer, int defaultsMask) {
        // Mask bit 1 forces computeInitial to true and bit 2 swaps onClear for IgnoreUnitLambda.
        // The initializer is always taken as given. For example, mask 3 applies both defaults.
        return fragmentLifecycleVar(thisRef, (defaultsMask & 1) != 0 ? true : computeInitial, (defaultsMask & 2) != 0 ? IgnoreUnitLambda.INSTANCE : onClear, initializer);
    }

    /**
     * Creates a mutable fragment-bound delegate, replacing the arguments flagged in {@code defaultsMask}
     * with their defaults; the default initializer yields null.
     */
    public static ReadWriteProperty nullableFragmentLifecycleVarWithDefaults(Fragment thisRef, boolean computeInitial, Function1 onClear, Function0 initializer, int defaultsMask) {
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
        Intrinsics.checkNotNullParameter(onClear, "onClear");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        LiveData viewLifecycleOwnerLiveData = thisRef.getViewLifecycleOwnerLiveData();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwnerLiveData, "viewLifecycleOwnerLiveData");
        // The initializer is passed unwrapped; with bit 4 set, it is NullLambda, which yields
        // null.
        return new LifecycleVar<>(viewLifecycleOwnerLiveData, computeInitial, initializer, onClear);
    }

}
