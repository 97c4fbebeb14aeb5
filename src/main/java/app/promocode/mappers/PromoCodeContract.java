package app.promocode.mappers;

import app.rib.screens.AddPromoCodeContract;

/** The promo code sheet's events and state as the feature's mappers read and make them. */
public interface PromoCodeContract {

    abstract class ViewEvent extends AddPromoCodeContract.UiEvent {

        /** The text in the code field changed. */
        public static final class CodeChanged extends ViewEvent {
            public final String value;

            public CodeChanged(String value) {
                this.value = value;
            }
        }

        /** The sheet was closed. */
        public static class Dismissed extends ViewEvent {
            public static final Dismissed INSTANCE = new Dismissed();

            protected Dismissed() {
            }
        }

        /** A code was applied. */
        public static class Applied extends ViewEvent {
            public final String value;

            public Applied(String value) {
                this.value = value;
            }
        }
    }

    /** The feature's state for the sheet: progress, whether a code is typed, the field enabled, the code, the refusal's message. */
    final class ViewState extends AddPromoCodeContract.ViewModel {
        public final boolean hasCode;
        public final String code;

        public ViewState(boolean loading, boolean hasCode, boolean enabled, String code, String error) {
            super(loading, enabled, error != null, error);
            this.hasCode = hasCode;
            this.code = code;
        }
    }
}
