/*
 * Contract for cleaning a map of longs and a list of trace ids, plus a filtering variant that
 * takes an optional key prefix, key suffix and exclusion set.
 */
package app.sanitize;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;

public interface MapSanitizer {

    Map<String, Long> sanitizeMap(Map<String, Long> rawMap);

    List<String> sanitizeList(List<String> traceIds);

    <T> Map<String, T> sanitizeWithFilters(
            Map<String, ? extends T> rawMap,
            String keyPrefix,
            String keySuffix,
            Set<String> excludeKeys);

    final class DefaultImpls {
        /**
         * Calls {@link MapSanitizer#sanitizeWithFilters} with the default value for every argument whose bit is set in
         * the mask.
         */
        public static Map sanitizeWithFilters$default(MapSanitizer sanitizer, Map rawMap, String keyPrefix,
                String keySuffix, Set excludeKeys, int mask, Object marker) {
            // Bit 2 of the mask replaces keyPrefix with null, bit 4 replaces keySuffix with null
            // and bit 8 replaces excludeKeys with an empty set. For example, mask 10 (8 + 2) keeps
            // only the given keySuffix. rawMap has no default, so it is always passed as given.
            return sanitizer.sanitizeWithFilters(
                    rawMap,
                    (mask & 2) != 0 ? null : keyPrefix,
                    (mask & 4) != 0 ? null : keySuffix,
                    (mask & 8) != 0 ? EmptySet.INSTANCE : excludeKeys);
        }
    }
}
