/*
 * Turns a parent ViewGroup into a LayoutInflater built from that parent's context, so rows
 * inflated with it use the parent's theme and resources. One shared instance serves every call.
 */
package app.booking.chooseservice2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentInflaterFunction extends Lambda implements Function1 {
    public static final ParentInflaterFunction INSTANCE = new ParentInflaterFunction();

    public ParentInflaterFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return LayoutInflater.from(viewGroup.getContext());
    }
}
