/*
 * Binding helpers for views: a MotionLayout check that a transition's two constraint sets are
 * among the layout's known states, and TextView setters that resolve Text values and skip writes
 * of unchanged text.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.privovik.resources.Text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.constraintlayout.motion.widget.MotionScene;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {
    public static final ViewBindings INSTANCE = new ViewBindings();

    public static final boolean containsConstraintStates(MotionLayout motionLayout, int id) {
        Intrinsics.checkNotNullParameter(motionLayout, "<this>");
        // Current, start and end states with -1 entries dropped. States -1, 5 and 9 leave 5 and 9,
        // so a transition from 5 to 9 matches and one from 9 to 12 does not.
        Iterable $this$filterNot$iv = CollectionsKt.listOf(new Integer[]{Integer.valueOf(motionLayout.getCurrentState()), Integer.valueOf(motionLayout.getStartState()), Integer.valueOf(motionLayout.getEndState())});
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$filterNot$iv) {
            int it = ((Number) element$iv$iv).intValue();
            if (!(it == -1)) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        MotionScene.Transition requested = motionLayout.getTransition(id);
        return ((List) destination$iv$iv).containsAll(CollectionsKt.listOf(new Integer[]{Integer.valueOf(requested.getStartConstraintSetId()), Integer.valueOf(requested.getEndConstraintSetId())}));
    }

    public static final void setTextResource(TextView textView, Text text) {
        CharSequence charSequence = null;
        if (text != null) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            charSequence = text.resolve(context);
        }
        // A null Text clears the view through the empty-string fallback in setTextIfChanged.
        setTextIfChanged(textView, charSequence);
    }

    public static final void setTextIfChanged(TextView textView, CharSequence value) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence it = value;
        if (it == null) {
            it = "";
        }
        // Compares with equals against the current text, so an equal value leaves the TextView
        // untouched.
        if (!Intrinsics.areEqual(it, textView.getText())) {
            textView.setText(it);
        }
    }
}
