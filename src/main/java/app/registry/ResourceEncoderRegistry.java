/*
 * Looks up the Glide ResourceEncoder for a resource class by scanning the entries in list order.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the registered resource encoders.
 */
public class ResourceEncoderRegistry {
  public final List<ResourceEncoderEntry<?>> entries = new ArrayList<>();

  public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
    for (int i = 0, size = entries.size(); i < size; i++) {
      ResourceEncoderEntry<?> entry = entries.get(i);
      // The first match wins, and an entry for a supertype matches its subclasses. For example,
      // with Drawable registered before BitmapDrawable, asking for BitmapDrawable returns the
      // Drawable encoder.
      if (entry.resourceClass.isAssignableFrom(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    // Null means no entry covers the class, which includes the case of an empty list.
    return null;
  }

  public static final class ResourceEncoderEntry<T> {
    public final Class<T> resourceClass;
    public final ResourceEncoder<T> encoder;

    public ResourceEncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }
  }
}
