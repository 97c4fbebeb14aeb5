/*
 * Moshi adapter that stores a Duration as a whole number of minutes.
 */
package app.json.adapters;

import java.time.Duration;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class DurationAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    return Duration.ofMinutes(reader.nextLong());
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    Duration duration = (Duration) value;
    // toMinutes drops the seconds, so 90 seconds is written as 1 and reads back as one minute.
    writer.value(duration.toMinutes());
  }
}
