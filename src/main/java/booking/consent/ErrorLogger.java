/*
 * A consumer that reports a Throwable: variant 0 (the printer instance) prints its stack trace,
 * and any other variant (the logger instance, variant 1) logs it through Timber at error level.
 */
package booking.consent;

import com.privovik.squire.ribs.root.RootInteractor;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogger implements Consumer {
	public static final ErrorLogger logger = new ErrorLogger(1);
	public static final ErrorLogger printer = new ErrorLogger(0);
	public final int variant;

	public ErrorLogger(int i) {
		this.variant = i;
	}

	@Override // ru.e_2
	public final void accept(Object obj) {
		switch (this.variant) {
			case 0:
				((Throwable) obj).printStackTrace();
				return;
			default:
				Throwable error = (Throwable) obj;
				Timber.Forest.e(error);
				return;
		}
	}
}
