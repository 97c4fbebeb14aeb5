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

    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
