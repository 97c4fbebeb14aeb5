/*
 * Updates the cart's tip section through the fragment's CartTipHelper each time a booking order
 * selection arrives. A null selection, or one with tips disabled, hides the tips. Otherwise the
 * container gets a layout animation once, and the summary row and tip options are rebound only
 * when the selection's TipInfo differs from the one the helper stored last. The stored TipInfo is
 * refreshed after every enabled selection, so an identical selection causes no re-render.
 */
package app.dralero.ui;

import android.animation.LayoutTransition;
import android.widget.LinearLayout;

import app.squire.mapper.ModelMappers;
import app.viewbinding.KeyValueRowBinding;
import com.privovik.resources.Text;
import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BookingSelectionHandler extends Lambda implements Function1 {
    public final DraleRoFragment fragment;

    public BookingSelectionHandler(DraleRoFragment draleRoFragment) {
        super(1);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BookingOrderSelection selection = (BookingOrderSelection) obj;
        if (selection == null) {
            DraleRoFragment draleRoFragment = this.fragment;
            KProperty<Object>[] kPropertyArr = DraleRoFragment.propertyDelegates;
            // The helper comes from the fragment's delegate at index 3 of its property array and
            // must exist, or checkNotNull throws.
            CartTipHelper cartTipHelper = (CartTipHelper) draleRoFragment.tipViewsController.getValue(draleRoFragment, kPropertyArr[3]);
            Intrinsics.checkNotNull(cartTipHelper);
            cartTipHelper.hideTips();
        } else {
            DraleRoFragment draleRoFragment2 = this.fragment;
            KProperty<Object>[] kPropertyArr2 = DraleRoFragment.propertyDelegates;
            CartTipHelper cartTipHelper2 = (CartTipHelper) draleRoFragment2.tipViewsController.getValue(draleRoFragment2, kPropertyArr2[3]);
            Intrinsics.checkNotNull(cartTipHelper2);
            if (!selection.getTipEnabled()) {
                cartTipHelper2.hideTips();
            } else {
                // The transition is installed only the first time tips are shown and is reused
                // after that. animateParentHierarchy is off, so only this container animates its
                // changes, over 200 ms.
                if (cartTipHelper2.tipChangeContainer.getLayoutTransition() == null) {
                    LinearLayout linearLayout = cartTipHelper2.tipChangeContainer;
                    LayoutTransition layoutTransition = new LayoutTransition();
                    layoutTransition.setAnimateParentHierarchy(false);
                    layoutTransition.setDuration(200L);
                    linearLayout.setLayoutTransition(layoutTransition);
                }
                // Compares with equals. For example, the same TipInfo arriving twice skips the
                // rebind but is still reassigned to selectedTipInfo below.
                if (!Intrinsics.areEqual(cartTipHelper2.selectedTipInfo, selection.getTipInfo())) {
                    TipInfo tipInfo = selection.getTipInfo();
                    // An enabled selection whose TipInfo differs must carry a TipInfo; a null one
                    // throws here.
                    Intrinsics.checkNotNull(tipInfo);
                    Tip selectedTip = tipInfo.getSelectedTip();
                    Function3<KeyValueRowBinding, Text, Text, Unit> function3 = cartTipHelper2.renderRow;
                    KeyValueRowBinding keyValueRowBinding = cartTipHelper2.tipInfoContainer;
                    Text plainText = null;
                    Text.ResText resText = new Text.ResText(com.privovik.SquireMOTW.R.string.booking_cart_tip, null);
                    // With no selected tip the value stays null, so the row gets only the cart-tip
                    // label. Custom and predefined tips both map their amount to plain text.
                    if (selectedTip != null) {
                        if (selectedTip instanceof Tip.Custom) {
                            plainText = ModelMappers.toPlainText(((Tip.Custom) selectedTip).getAmount());
                        } else {
                            if (!(selectedTip instanceof Tip.Predefined)) {
                                // Any other Tip subtype throws instead of being skipped.
                                throw new NoWhenBranchMatchedException();
                            }
                            plainText = ModelMappers.toPlainText(((Tip.Predefined) selectedTip).getAmount());
                        }
                    }
                    function3.invoke(keyValueRowBinding, resText, plainText);
                    cartTipHelper2.bindTips(selection.getTipInfo());
                }
                cartTipHelper2.selectedTipInfo = selection.getTipInfo();
            }
        }
        return Unit.INSTANCE;
    }
}
