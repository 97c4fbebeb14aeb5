package debug.diagnostics;

import android.app.ActivityManager;
import android.content.Context;

import at.favre.lib.hood.Hood;
import at.favre.lib.hood.internal.entries.KeyValueEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import at.favre.lib.hood.interfaces.HoodAPI;
import at.favre.lib.hood.interfaces.PageEntry;

/**
 * Utility to analyze all requested device features.
 */
public final class DeviceFeatureInfoCollector {

  /**
   * Generates the {@link PageEntry} list based on the given section info data.
   *
   * @param context the used context
   * @param deviceFeatureInfo the map of collected features
   * @return the generated info
   */
  public static List<PageEntry<?>> collectDeviceFeatures(Context context,
      Map<CharSequence, String> deviceFeatureInfo) {
    List<PageEntry<?>> deviceFeatures = new ArrayList<>();
    // A null context yields an empty list. The map is then never read.
    if (context != null) {
      for (Map.Entry<CharSequence, String> entry : deviceFeatureInfo.entrySet()) {
        boolean available;
        // numeric values are compared against the OpenGL ES version, others are feature names
        if (entry.getValue().matches("^-?\\d+$")) {
          // reqGlEsVersion packs the major version in the upper 16 bits, so "196608" (0x30000)
          // requires 3.0. A digit string beyond int range makes Integer.valueOf throw.
          available =
              ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion
                  >= Integer.valueOf(entry.getValue());
        } else {
          available = context.getPackageManager().hasSystemFeature(entry.getValue());
        }

        HoodAPI entryFactory = Hood.get();
        CharSequence key = entry.getKey();
        String value = String.valueOf(available);
        // Throws if the registry has no factory, and the cast fails for any other factory type.
        Objects.requireNonNull(entryFactory);
        // Entries follow the map's iteration order, and each value is "true" or "false".
        deviceFeatures.add(new KeyValueEntry(key, value));
      }
    }
    return deviceFeatures;
  }
}
