/*
 * Moshi adapter for LocalDate. It reads either an ISO offset date-time or a plain ISO date. It
 * always writes an offset date-time at midnight UTC.
 */
package app.json.adapters;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class LocalDateAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    String dateValue = reader.nextString();
    LocalDate date;
    try {
      // The date part is kept as written: the time and offset are dropped without converting to
      // UTC. If the plain-date parse in the fallback also fails, its exception propagates.
      date = LocalDate.parse(dateValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    } catch (DateTimeParseException t) {
      // Falls back to a plain ISO date when the value has no time and offset
      date = LocalDate.parse(dateValue, DateTimeFormatter.ISO_DATE);
    }
    return date;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    LocalDate date = (LocalDate) value;
    // The date is written as its start of day in UTC, for example with T00:00Z after the date.
    writer.value(date.atStartOfDay().atZone(ZoneId.of("UTC")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
  }
}
