package app.registry;

import h8.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Encoders paired with the data type each accepts, kept in registration order.
 */
public class EncoderRegistry {
  public final List<EncoderEntry<?>> entries = new ArrayList<>();

  public static final class EncoderEntry<T> {
    public final Class<T> type;
    public final d_2<T> encoder;

    public EncoderEntry(Class<T> type, d_2<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }
  }
}
