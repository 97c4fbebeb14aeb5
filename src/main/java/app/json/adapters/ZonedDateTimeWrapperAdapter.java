/*
 * Moshi adapter that reads ISO offset date-time text into a ZonedDateTimeWrapper and writes the
 * wrapper's toString.
 */
package app.json.adapters;

import app.clock.ZonedDateTimeWrapper;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ZonedDateTimeWrapperAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    String dateValue = reader.nextString();
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(dateValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    // The parsed value keeps the offset from the text as its zone.
    return new ZonedDateTimeWrapper(zonedDateTime);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    ZonedDateTimeWrapper wrapper = (ZonedDateTimeWrapper) value;
    // The written form is whatever ZonedDateTimeWrapper.toString returns, and fromJson reads it
    // back only if it is ISO offset date-time text.
    writer.value(wrapper == null ? null : wrapper.toString());
  }
}
