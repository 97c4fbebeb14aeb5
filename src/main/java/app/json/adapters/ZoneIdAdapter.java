package app.json.adapters;

import j$.time.ZoneId;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ZoneIdAdapter extends JsonAdapter {

  @Override
  public Object b(JsonReader reader) throws IOException {
    String zoneIdString;
    // A null token is consumed and read as UTC
    if (reader.B() != 9) {
      zoneIdString = reader.A();
    } else {
      reader.P();
      zoneIdString = "UTC";
    }
    return ZoneId.of(zoneIdString);
  }

  @Override
  public void e(JsonWriter writer, Object value) throws IOException {
    ZoneId zoneId = (ZoneId) value;
    // A null zone is passed to G unchanged; a null token read back becomes UTC.
    writer.G(zoneId == null ? null : zoneId.getId());
  }
}
