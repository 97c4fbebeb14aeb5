package app.json.adapters;

import j$.time.LocalDate;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;
import j$.time.format.DateTimeParseException;

import java.io.IOException;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class LocalDateAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    String dateValue = reader.A();
    LocalDate date;
    try {
      // The offset is ignored; only the date part as written in the text is kept.
      date = LocalDate.parse(dateValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    } catch (DateTimeParseException t) {
      // Falls back to a plain ISO date when the value has no time and offset
      date = LocalDate.parse(dateValue, DateTimeFormatter.ISO_DATE);
    }
    return date;
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    LocalDate date = (LocalDate) value;
    // Output carries an offset, so b reads it back on its first parse without the fallback.
    writer.G(date.atStartOfDay().h(ZoneId.of("UTC")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
  }
}
