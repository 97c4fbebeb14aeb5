/*
 * Collects the short reserve-and-pay form's views into final public fields, so the form's code
 * reads them directly instead of looking each one up again. The constructor stores its thirteen
 * arguments under the fields of the same names and does nothing else. getRoot hands back root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;

/**
 * View binding of rib_reserve_and_pay_limited, the short reserve-and-pay form. The root
 * ConstraintLayout is both root and rootView. ReserveAndPayViewFactory looks the views up.
 */
public final class ReserveAndPayLimitedBinding implements ViewBinding {
    /**
     * Nothing in the constructor ties this to rootView, so the caller must pass the same layout
     * for both.
     */
    public final ConstraintLayout root;
    public final CloseButton close;
    public final RowInput email;
    public final RowInput fullName;
    public final LinearLayout header;
    public final PrimaryButton pay;
    public final MaterialTextView paymentType;
    public final RowInput phone;
    public final ProcessingIndicator progressIndicator;
    public final MaterialTextView reserveTerms;
    public final ConstraintLayout rootView;
    public final TextView terms;
    public final CardView userInfo;

    /**
     * Arguments are positional, and several share a type: three RowInputs, two MaterialTextViews
     * and two ConstraintLayouts. Swapping two of the same type still compiles but binds the wrong
     * views.
     */
    public ReserveAndPayLimitedBinding(ConstraintLayout root, CloseButton close, RowInput email, RowInput fullName,
            LinearLayout header, PrimaryButton pay, MaterialTextView paymentType, RowInput phone,
            ProcessingIndicator progressIndicator, MaterialTextView reserveTerms, ConstraintLayout rootView,
            TextView terms, CardView userInfo) {
        this.root = root;
        this.close = close;
        this.email = email;
        this.fullName = fullName;
        this.header = header;
        this.pay = pay;
        this.paymentType = paymentType;
        this.phone = phone;
        this.progressIndicator = progressIndicator;
        this.reserveTerms = reserveTerms;
        this.rootView = rootView;
        this.terms = terms;
        this.userInfo = userInfo;
    }

    /**
     * Returns root typed as a plain View; code that needs ConstraintLayout methods reads the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
