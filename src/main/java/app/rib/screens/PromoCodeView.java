package app.rib.screens;

import android.view.ViewGroup;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.view.RibView;

import app.promocode.mappers.PromoCodeContract;
import app.ui.VisibilityCallback;

/** The promo code sheet: a code field, apply and close, in an overlay that opens and closes. */
public interface PromoCodeView extends RibView, VisibilityCallback {

    /** The sheet's root. */
    ViewGroup getRootView();

    /** Where a child's view goes. */
    ViewGroup getParentView(Node<?> child);

    @Override
    default ViewGroup getAndroidView() {
        return getRootView();
    }

    @Override
    default ViewGroup getParentViewForChild(Node<?> child) {
        return getParentView(child);
    }

    /** Called once the view is attached; the sheet prepares itself when it is built. */
    default void setUp() {
    }

    /** The sheet's own actions, as view events the feature understands. */
    final class Event {
        private Event() {
        }

        /** The sheet was closed. */
        public static final class Close extends PromoCodeContract.ViewEvent.Dismissed {
            public static final Close INSTANCE = new Close();

            private Close() {
            }
        }

        /** The code in the field was applied. */
        public static final class ApplyCode extends PromoCodeContract.ViewEvent.Applied {
            public ApplyCode(String code) {
                super(code);
            }
        }
    }
}
