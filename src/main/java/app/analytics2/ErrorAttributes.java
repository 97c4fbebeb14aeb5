package app.analytics2;

import java.util.Map;

import qz.b0_2;
import qz.f0_2;

/**
 * ErrorAttributeProvider ignores all three arguments and returns one shared value.
 */
public interface ErrorAttributes {
    Map<String, Object> attributesFor(b0_2 request, f0_2 response, Throwable throwable);
}
