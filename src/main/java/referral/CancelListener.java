/*
 * Cancellable with two shared instances chosen by kind. cancel returns without acting on anything,
 * and for kind 0 it reads GooglePayService.REQUEST_NONE first.
 */
package referral;

import com.privovik.squire.data.GooglePayService;

public final class CancelListener implements io.reactivex.functions.Cancellable {
    public static final CancelListener CANCEL_ONLY = new CancelListener(0);
    public static final CancelListener NO_OP = new CancelListener(1);
    /**
     * 0 for CANCEL_ONLY and 1 for NO_OP; any other value takes the default branch.
     */
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                {
                    int requestNone = GooglePayService.REQUEST_NONE;
                    return;
                }
            default:
                return;
        }
    }
}
