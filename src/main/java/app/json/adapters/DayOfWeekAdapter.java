package app.json.adapters;

import j$.time.DayOfWeek;

import java.io.IOException;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class DayOfWeekAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    // Reads numbers 1 (Monday) to 7 (Sunday); other values throw DateTimeException.
    return DayOfWeek.of(reader.s());
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    DayOfWeek dayOfWeek = (DayOfWeek) value;
    writer.F(dayOfWeek.getValue());
  }
}
