/*
 * Combines three boolean flags into one enabled state for a cart bottom sheet's controls and
 * publishes it. Each flag lives in an observable delegate whose listener reruns updateButtonState.
 * That method reads the flags through the enableProperties references. It enables or disables the
 * header's close icon, the title and the content's fourth button with the AND of all three flags,
 * and each child of the tip-change container with the AND of the state and ML flags only. Last, it
 * pushes the combined value into enabledStateFlow, which observers read through enabledFlow.
 */
package app.dralero.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.squire.databinding.BottomSheetCartHeaderBinding;
import com.privovik.squire.databinding.BottomSheetCartButtonsBinding;

import com.privovik.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import money.LifecycleVarDelegatesKt;

public final class SubmitButtonEnabler {
    /**
     * Holds the last combined value written by updateButtonState; enabledFlow exposes this same
     * object as a read-only Flow.
     */
    public final MutableStateFlow<Boolean> enabledStateFlow;
    /**
     * ML flag; it starts true, so it blocks the controls only once it is set false.
     */
    public final ReadWriteProperty enableFromML;
    /**
     * Screen-state flag; it starts false, so every control stays disabled until it is set true.
     */
    public final ReadWriteProperty enableFromState;
    /**
     * Tips flag; it starts true and, unlike the other two, does not affect the tip-change
     * children.
     */
    public final ReadWriteProperty enableFromTips;
    public final Flow<Boolean> enabledFlow;
    public final BottomSheetCartHeaderBinding headerBinding;
    public final BottomSheetCartButtonsBinding contentBinding;

    public SubmitButtonEnabler(
            BottomSheetCartHeaderBinding bindingHeader, 
            BottomSheetCartButtonsBinding bindingContent) 
    {
        Intrinsics.checkNotNullParameter(bindingHeader,"bindingHeader");
        Intrinsics.checkNotNullParameter(bindingContent,"bindingContent");
        this.headerBinding =  bindingHeader;
        this.contentBinding =  bindingContent;
        this.enableFromState = LifecycleVarDelegatesKt.observableValue( Boolean.FALSE, new StateChangeListener());
        this.enableFromML = LifecycleVarDelegatesKt.observableValue( true, new MlChangeListener());
        this.enableFromTips = LifecycleVarDelegatesKt.observableValue( true, new TipsChangeListener());
        // Starts false, so it matches the combined flags before updateButtonState first runs.
        this.enabledStateFlow = StateFlowKt.MutableStateFlow( false);
        this.enabledFlow = this.enabledStateFlow;
    }

    /**
     * Static so the listener classes can call it with their outer instance. For example,
     * state=true, ML=true, tips=false gives false for the close icon, title, fourth button and
     * flow, while the tip children stay enabled.
     */
    public static final void updateButtonState(SubmitButtonEnabler enabler) {
        // The checks short-circuit, so ML and tips are read only when every earlier flag is true.
        boolean enableButton = (Boolean) enabler.enableFromState.getValue( enabler, SubmitButtonEnabler.enableProperties[0]);
        if (enableButton) {
            enableButton = (Boolean) enabler.enableFromML.getValue( enabler, SubmitButtonEnabler.enableProperties[1]);
            if (enableButton) {
                enableButton = (Boolean) enabler.enableFromTips.getValue( enabler, SubmitButtonEnabler.enableProperties[2]);
            }
        }
        enabler.headerBinding.closeIcon.setEnabled(enableButton);
        ViewGroup container = enabler.headerBinding.tipChangeContainer;
        Intrinsics.checkNotNullExpressionValue(container, "tipChangeContainer");
        int i;
        int childCount;
        childCount = container.getChildCount();
        if (childCount > 0) {
            // Runs for indices 0 to childCount-1; the guard above skips an empty container, and
            // the break stops after the last child.
            for(i = 0;; ++i) {
                View child = container.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
                // Tip options ignore the tips flag so that a tip can still be changed
                ViewUtils.setEnabled(child, (Boolean) enabler.enableFromState.getValue( enabler, SubmitButtonEnabler.enableProperties[0]) && (Boolean) enabler.enableFromML.getValue( enabler, SubmitButtonEnabler.enableProperties[1]));
                if (i + 1 >= childCount) {
                    break;
                }
            }
        }

        enabler.headerBinding.titleText.setEnabled(enableButton);
        enabler.contentBinding.fourthButton.setEnabled(enableButton);
        // Set last, so collectors of enabledFlow see the new value only after every view has been
        // updated.
        enabler.enabledStateFlow.setValue(enableButton);
    }

    
    /**
     * One-argument callback handed to the state delegate; it ignores the changed value and
     * recomputes from all three flags.
     */
    private final class StateChangeListener extends Lambda implements Function1 {
       
        StateChangeListener() {
            super(1);
        }
        
            @Override
            public Object invoke(Object changed) {
                SubmitButtonEnabler.updateButtonState(SubmitButtonEnabler.this);
                return Unit.INSTANCE;
            }
    }
    
    
    /**
     * The same recompute callback, handed to the ML delegate.
     */
    private final class MlChangeListener extends Lambda implements Function1 {
        
        MlChangeListener() {
            super(1);
        }
        
            @Override
            public Object invoke(Object changed) {
                SubmitButtonEnabler.updateButtonState(SubmitButtonEnabler.this);
                return Unit.INSTANCE;
            }
        }
    
    /**
     * The same recompute callback, handed to the tips delegate.
     */
    private final class TipsChangeListener extends Lambda implements Function1 {
        
        TipsChangeListener() {
            super(1);
        }
        
            @Override
            public Object invoke(Object changed) {
                SubmitButtonEnabler.updateButtonState(SubmitButtonEnabler.this);
                return Unit.INSTANCE;
            }
    }

    /**
     * Property references passed to each delegate's getValue. The order must stay state, ML, tips,
     * because updateButtonState reads them by index 0, 1 and 2.
     */
    public static final KProperty<Object>[] enableProperties = new KProperty[]{
                       Reflection.mutableProperty1(new MutablePropertyReference1Impl(SubmitButtonEnabler.class, "enableFromState", "getEnableFromState()Z", 0)),
                       Reflection.mutableProperty1(new MutablePropertyReference1Impl(SubmitButtonEnabler.class, "enableFromML", "getEnableFromML()Z", 0)),
                       Reflection.mutableProperty1(new MutablePropertyReference1Impl(SubmitButtonEnabler.class, "enableFromTips", "getEnableFromTips()Z", 0))
    };
}
