/*
 * Moshi adapter for ZoneId that reads a JSON null as UTC and writes the zone's id.
 */
package app.json.adapters;

import java.time.ZoneId;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ZoneIdAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    String zoneIdString;
    // A null token is consumed and read as UTC
    if (reader.peek() != JsonReader.Token.NULL) {
      zoneIdString = reader.nextString();
    } else {
      reader.nextNull();
      zoneIdString = "UTC";
    }
    // An id that is not a valid zone id throws DateTimeException.
    return ZoneId.of(zoneIdString);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    ZoneId zoneId = (ZoneId) value;
    // A null ZoneId is written as JSON null; reading it back gives UTC, not null.
    writer.value(zoneId == null ? null : zoneId.getId());
  }
}
