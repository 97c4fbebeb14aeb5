package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/** Contains the list of registered image header parsers. */
public final class ImageHeaderParserRegistry {
  /**
   * Registration order is kept; callers change this list directly.
   */
  public final List<ImageHeaderParser> parsers = new ArrayList<>();
}
