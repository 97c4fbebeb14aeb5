/*
 * Groups Glide decoder entries into named buckets. For a data class and a requested resource
 * class, it lists the distinct resource classes that matching entries produce. Bucket order is the
 * order of first use. Both methods synchronize on the registry, so the name list and the map
 * change together.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {
  public final List<String> bucketNames = new ArrayList<>();
  public final Map<String, List<DecoderEntry<?, ?>>> bucketMap = new HashMap<>();

  public final synchronized List<DecoderEntry<?, ?>> getOrAddBucket(String bucket) {
    // Each name is added once, so repeated calls keep the bucket at its first position.
    if (!bucketNames.contains(bucket)) {
      bucketNames.add(bucket);
    }

    List<DecoderEntry<?, ?>> entries = bucketMap.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      bucketMap.put(bucket, entries);
    }
    return entries;
  }

  public synchronized <T, R> List<Class<R>> getDecoders(
          Class<T> dataClass, Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();

    for (String bucket : bucketNames) {
      List<DecoderEntry<?, ?>> entries = bucketMap.get(bucket);
      if (entries == null) {
        continue;
      }

      for (DecoderEntry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClass)) {
          // Duplicates are dropped while keeping the first-seen order across buckets.
          if (!result.contains(entry.resourceClass)) {
            result.add((Class<R>) entry.resourceClass);
          }
        }
      }
    }

    return result;
  }

  public static class DecoderEntry<T, R> {
    public final Class<T> dataClass;
    public final Class<R> resourceClass;
    public final ResourceDecoder<T, R> decoder;

    public DecoderEntry(
            Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }

    public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
      // An entry accepts data of its data class or a subclass, and must produce a subtype of the
      // requested class. For example, an InputStream-to-Bitmap entry handles (FileInputStream,
      // Object) but not (Object, Bitmap).
      return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
