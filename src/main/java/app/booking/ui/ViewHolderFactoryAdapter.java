/*
 * Wraps any two-argument inflater function and forwards the inflater and root to it, casting the
 * result to ViewBinding.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewHolderFactoryAdapter extends Lambda implements Function2 {
    public final Function2 delegate;

    public ViewHolderFactoryAdapter(Function2 function2) {
        super(2);
        this.delegate = function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Both arguments are null-checked before the wrapped function sees them.
        Intrinsics.checkNotNullParameter(root, "root");
        // A result that is not a ViewBinding throws ClassCastException here rather than later.
        return (ViewBinding) this.delegate.invoke(inflater, root);
    }
}
