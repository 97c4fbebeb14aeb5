package app.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class PaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** The check mark of the selectable row; null in the thank-you screen's row. */
    public final ImageView checkmark;

    /** The status label of the thank-you screen's row; null in the selectable row. */
    public final TextView status;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.status = null;
        this.icon = icon;
        this.title = title;
    }

    public PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView status, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkmark = null;
        this.status = status;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
