package app.json.adapters;

import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;

import java.io.IOException;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class ZonedDateTimeAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    String dateTime = reader.A();
    // The parsed zone is the fixed offset from the text, not a region ID.
    return ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    ZonedDateTime dateTime = (ZonedDateTime) value;
    // Region IDs are not written, so a round trip keeps only the offset.
    writer.G(dateTime == null ? null : dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
  }
}
