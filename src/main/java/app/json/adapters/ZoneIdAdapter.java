package app.json.adapters;

import j$.time.ZoneId;

import java.io.IOException;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class ZoneIdAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    String zoneIdString;
    // A null token is consumed and read as UTC
    if (reader.B() != 9) {
      zoneIdString = reader.A();
    } else {
      reader.P();
      zoneIdString = "UTC";
    }
    return ZoneId.of(zoneIdString);
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    ZoneId zoneId = (ZoneId) value;
    // A null zone is passed to G unchanged; a null token read back becomes UTC.
    writer.G(zoneId == null ? null : zoneId.getId());
  }
}
