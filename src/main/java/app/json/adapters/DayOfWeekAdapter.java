/*
 * Moshi adapter that stores a day of the week as its ISO number.
 */
package app.json.adapters;

import java.time.DayOfWeek;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class DayOfWeekAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    // 1 is Monday and 7 is Sunday; any other number throws DateTimeException.
    return DayOfWeek.of(reader.nextInt());
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    DayOfWeek dayOfWeek = (DayOfWeek) value;
    writer.value(dayOfWeek.getValue());
  }
}
