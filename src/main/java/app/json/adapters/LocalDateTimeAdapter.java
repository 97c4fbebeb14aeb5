/*
 * Moshi adapter that reads and writes LocalDateTime as ISO offset date-time text.
 */
package app.json.adapters;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class LocalDateTimeAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    String dateValue = reader.nextString();
    // The offset must be present in the text but is discarded, so the clock time is kept as
    // written.
    return LocalDateTime.parse(dateValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    LocalDateTime dateTime = (LocalDateTime) value;
    // The value is labelled UTC on output, so a value read with a +02:00 offset is written with
    // the same clock time and a Z offset.
    writer.value(dateTime.atZone(ZoneId.of("UTC")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
  }
}
