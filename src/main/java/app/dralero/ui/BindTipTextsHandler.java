/*
 * Binds a key/value row from Text values. Each of the two optional Text values is resolved against
 * the fragment's context, then the row binding and both resolved sequences are handed to the
 * fragment's bindTipRow.
 */
package app.dralero.ui;

import android.content.Context;

import app.viewbinding.KeyValueRowBinding;
import com.privovik.resources.Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindTipTextsHandler extends Lambda implements Function3 {
    public final DraleRoFragment fragment;

    public BindTipTextsHandler(DraleRoFragment draleRoFragment) {
        super(3);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        CharSequence charSequence;
        CharSequence str;
        KeyValueRowBinding keyValueRowBinding = (KeyValueRowBinding) obj;
        Text text = (Text) obj2;
        Text text2 = (Text) obj3;
        Intrinsics.checkNotNullParameter(keyValueRowBinding, "binding");
        DraleRoFragment draleRoFragment = this.fragment;
        // A null Text gives a null sequence instead of a resolution, so a row can be bound with a
        // missing key or value. The context is required only when there is something to resolve.
        if (text != null) {
            Context requireContext = draleRoFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            charSequence = text.resolve(requireContext);
        } else {
            charSequence = null;
        }
        // The value text follows the same rule and asks for the context separately.
        if (text2 != null) {
            Context requireContext2 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            str = text2.resolve(requireContext2);
        } else {
            str = null;
        }
        DraleRoFragment.bindTipRow(draleRoFragment, keyValueRowBinding, charSequence, str);
        return Unit.INSTANCE;
    }
}
