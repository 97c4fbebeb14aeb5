/*
 * Moshi adapter for ZonedDateTime using ISO offset date-time text.
 */
package app.json.adapters;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ZonedDateTimeAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    String dateTime = reader.nextString();
    // The zone of the result is the fixed offset from the text. The read requires a string, so
    // nextString throws JsonDataException on a JSON null.
    return ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    ZonedDateTime dateTime = (ZonedDateTime) value;
    // Null is written as JSON null, even though fromJson does not accept one.
    writer.value(dateTime == null ? null : dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
  }
}
