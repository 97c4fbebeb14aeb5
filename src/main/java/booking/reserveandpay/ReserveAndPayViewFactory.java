/*
 * Inflates the limited reserve-and-pay layout for a given parent and wraps it in a
 * ReserveAndPayLimitedView. Eleven required children are looked up in a fixed order, and a
 * ReserveAndPayLimitedBinding is built only when all of them are found and the root is a
 * ConstraintLayout. A missing child aborts with a NullPointerException that names its resource.
 */
package booking.reserveandpay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.BooleanFlowProvider;
import app.rib.screens.ViewHelpers;

import app.viewbinding.ReserveAndPayLimitedBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;

public final class ReserveAndPayViewFactory extends Lambda implements Function1 {
    public final BooleanFlowProvider deps;

    @Override
    public Object invoke(Object o) {
        ViewGroup group = (ViewGroup) o;
        BooleanFlowProvider deps = this.deps;
        View view = ViewHelpers.inflate(group, com.privovik.SquireMOTW.R.layout.rib_reserve_and_pay_limited, group,
                false);
        // id always holds the child about to be looked up, so the error message names the first
        // missing one. For example, if close, email, fullName and header are found but pay is not,
        // the message names the pay id.
        int id = com.privovik.SquireMOTW.R.id.close;
        CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.close);
        if (closeButton != null) {
            id = com.privovik.SquireMOTW.R.id.email;
            RowInput email = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.email);
            if (email != null) {
                id = com.privovik.SquireMOTW.R.id.fullName;
                RowInput fullName = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.fullName);
                if (fullName != null) {
                    id = R.id.header;
                    LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header);
                    if (header != null) {
                        id = com.privovik.SquireMOTW.R.id.pay;
                        PrimaryButton pay = (PrimaryButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.pay);
                        if (pay != null) {
                            id = com.privovik.SquireMOTW.R.id.paymentType;
                            MaterialTextView paymentType = (MaterialTextView) ViewBindings.findChildViewById(view,
                                    com.privovik.SquireMOTW.R.id.paymentType);
                            if (paymentType != null) {
                                id = com.privovik.SquireMOTW.R.id.phone;
                                RowInput phone = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.phone);
                                if (phone != null) {
                                    id = com.privovik.SquireMOTW.R.id.progress_indicator;
                                    ProcessingIndicator progressIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(view,
                                            com.privovik.SquireMOTW.R.id.progress_indicator);
                                    if (progressIndicator != null) {
                                        id = com.privovik.SquireMOTW.R.id.reserveTerms;
                                        MaterialTextView reserveTerms = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                com.privovik.SquireMOTW.R.id.reserveTerms);
                                        if (reserveTerms != null) {
                                            // The cast comes only after reserveTerms is found; a
                                            // root other than ConstraintLayout throws
                                            // ClassCastException at this point.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            id = com.privovik.SquireMOTW.R.id.terms;
                                            TextView terms = (TextView) ViewBindings.findChildViewById(view,
                                                    com.privovik.SquireMOTW.R.id.terms);
                                            if (terms != null) {
                                                id = com.privovik.SquireMOTW.R.id.userInfo;
                                                CardView userInfo = (CardView) ViewBindings.findChildViewById(view,
                                                        com.privovik.SquireMOTW.R.id.userInfo);
                                                if (userInfo != null) {
                                                    // The same ConstraintLayout is passed twice: once as
                                                    // the binding root and once again in a later slot.
                                                    ReserveAndPayLimitedBinding binding = new ReserveAndPayLimitedBinding(
                                                            root, closeButton, email, fullName, header, pay,
                                                            paymentType, phone, progressIndicator, reserveTerms, root,
                                                            terms, userInfo);
                                                    return new ReserveAndPayLimitedView(deps, binding, null, 4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public ReserveAndPayViewFactory(BooleanFlowProvider deps) {
        super(1);
        this.deps = deps;
    }
}
