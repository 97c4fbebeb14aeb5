/*
 * Holds an ArrayMap cache from MultiClassKey to t_2 values, an AtomicReference slot for one
 * MultiClassKey, and the shared EMPTY_LOAD_PATH.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import app.loader.k_2;
import app.loader.t_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class EmptyLoadPath {
  public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, t_2<?, ?, ?>> loadPathCache = new ArrayMap<>();
  /**
   * Built with Object.class in every class slot and one k_2 holding an empty list and a
   * UnitTranscoder. It is created once at class load and shared.
   */
  public static final t_2<?, ?, ?> EMPTY_LOAD_PATH = new t_2(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
                  new k_2(Object.class, Object.class, Object.class,
                          Collections.emptyList(),
                          new UnitTranscoder<>(),
                          null)),
          null);
}
