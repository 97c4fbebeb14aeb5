package app.json.adapters;

import app.clock.ZonedDateTimeWrapper;

import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;

import java.io.IOException;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class ZonedDateTimeWrapperAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    String dateValue = reader.A();
    // Reading expects offset format, so a null token is not handled here.
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(dateValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    return new ZonedDateTimeWrapper(zonedDateTime);
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    ZonedDateTimeWrapper wrapper = (ZonedDateTimeWrapper) value;
    // Writes toString(), so reading back only works if that text matches the offset format.
    writer.G(wrapper == null ? null : wrapper.toString());
  }
}
