package app.json.adapters;

import j$.time.Duration;

import java.io.IOException;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class DurationAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    // Stored as whole minutes; writing truncates, so 90 seconds becomes 1.
    return Duration.ofMinutes(reader.t());
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    Duration duration = (Duration) value;
    writer.B(duration.toMinutes());
  }
}
