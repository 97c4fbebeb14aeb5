package app.analytics2;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import java.util.Collections;

public final class ErrorAttributeProvider implements ErrorAttributes {
    @Override
    public Map<String, Object> attributesFor(Request request, Response response, Throwable throwable) {
        // Returns the same EmptyMap.c value whatever request, response or throwable is given.
        return Collections.emptyMap();
    }
}
