/*
 * Turns a UserInfo into a JSON string. It writes id, name and email only when they are non-null.
 * It then adds each extra whose key is not in UserInfo.RESERVED_KEYS, converting the value with
 * AppMappers.toJsonElement. Absent fields are left out rather than written as JSON null.
 */
package app.user;

import app.mapper.AppMappers;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.collections.ArraysKt;

import com.datadog.android.core.model.UserInfo;

import com.datadog.android.core.internal.persistence.Serializer;

public final class UserJsonSerializer implements Serializer {

    @Override
    public String serialize(Object model) {
        // Throws ClassCastException for anything that is not a UserInfo.
        UserInfo user = (UserInfo) model;
        JsonObject json = new JsonObject();
        String id = user.id;
        if (id != null) {
            json.addProperty("id", id);
        }
        String name = user.name;
        if (name != null) {
            json.addProperty("name", name);
        }
        String email = user.email;
        if (email != null) {
            json.addProperty("email", email);
        }

        for (Map.Entry<String, Object> entry : user.extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // An extra whose key is in RESERVED_KEYS never appears in the output, even when the
            // matching top-level field was null and not written.
            if (!ArraysKt.contains(UserInfo.RESERVED_KEYS, key)) {
                // JsonObject.add replaces any property already present under the same key, so a
                // non-reserved extra named like id, name or email overwrites that field.
                json.add(key, AppMappers.toJsonElement(value));
            }
        }

        return json.getAsJsonObject().toString();
    }
}
