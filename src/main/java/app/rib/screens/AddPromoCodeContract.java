package app.rib.screens;

import kotlin.jvm.functions.Function1;

/** The promo code sheet's view model and events (PromoCodeContract holds their kinds). */
public interface AddPromoCodeContract extends PromoCodeView {

    /** Any event of the sheet; PromoCodeContract.ViewEvent is its kind. */
    abstract class UiEvent {
    }

    /** What the sheet shows: progress, whether the field is enabled, and an error. */
    class ViewModel {
        public final boolean loading;
        public final boolean enabled;
        public final boolean hasError;
        public final String errorMessage;

        public ViewModel(boolean loading, boolean enabled, boolean hasError, String errorMessage) {
            this.loading = loading;
            this.enabled = enabled;
            this.hasError = hasError;
            this.errorMessage = errorMessage;
        }
    }

    /** Gives the binder that inflates the sheet; its argument is ignored. */
    interface BinderFactory extends Function1<Object, Object> {
    }
}
