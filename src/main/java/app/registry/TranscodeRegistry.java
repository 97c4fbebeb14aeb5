/*
 * Holds an ArrayMap cache from MultiClassKey to class lists, plus an AtomicReference slot for one
 * MultiClassKey.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public class TranscodeRegistry {
  public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, List<Class<?>>> transcodeClassMap = new ArrayMap<>();
}
