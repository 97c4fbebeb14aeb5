package app.analytics2;

import java.util.Map;

import qz.b0_2;
import qz.f0_2;

import vv.e0_2;

public final class ErrorAttributeProvider implements ErrorAttributes {
    @Override
    public Map<String, Object> attributesFor(b0_2 request, f0_2 response, Throwable throwable) {
        // Returns the same e0_2.c value whatever request, response or throwable is given.
        return e0_2.c;
    }
}
