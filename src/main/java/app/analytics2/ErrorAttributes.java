/*
 * Contract mapping an OkHttp request, response and throwable to an attribute map.
 */
package app.analytics2;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public interface ErrorAttributes {
    Map<String, Object> attributesFor(Request request, Response response, Throwable throwable);
}
