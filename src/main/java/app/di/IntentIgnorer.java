/*
 * One-argument function object that ignores its argument and always returns null; INSTANCE lets
 * callers share a single object.
 */
package app.di;

public final class IntentIgnorer extends gw.l_2 implements fw.l_2 {

  public static final IntentIgnorer INSTANCE = new IntentIgnorer();

  public IntentIgnorer() {
    super(1);
  }

  @Override
  public Object invoke(Object intent) {
    return null;
  }
}
