/*
 * Logs each error it receives through the supplied Timber forest; the kind field does not change
 * the behavior, since every value takes the same branch.
 */
package app.callbacks2;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
   public final int kind;
   public final timber.log.Timber.Forest logger;

   public ErrorConsumer(timber.log.Timber.Forest logger, int kind) {
      this.kind = kind;
      this.logger = logger;
   }

   @Override
   public final void accept(Object error) {
      switch (this.kind) {
         default:
            this.logger.e((Throwable) error);
      }
   }
}
