package app.json.adapters;

import j$.time.LocalDateTime;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class LocalDateTimeAdapter extends JsonAdapter {

  @Override
  public Object b(JsonReader reader) throws IOException {
    String dateValue = reader.A();
    // Only offset timestamps parse; the offset is dropped and the wall-clock time kept as written.
    return LocalDateTime.parse(dateValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  @Override
  public void e(JsonWriter writer, Object value) throws IOException {
    LocalDateTime dateTime = (LocalDateTime) value;
    // Uses the offset format so b can parse this output.
    writer.G(dateTime.h(ZoneId.of("UTC")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
  }
}
