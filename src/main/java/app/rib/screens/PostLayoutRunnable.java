package app.rib.screens;

/** Opens the promo sheet once its code field has been laid out, so the sheet slides in at its height. */
public final class PostLayoutRunnable implements Runnable {
    public final AddPromoCodeView view;

    public PostLayoutRunnable(AddPromoCodeView view, int unused) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onOpen();
    }
}
