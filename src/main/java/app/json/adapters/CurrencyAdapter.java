package app.json.adapters;

import java.io.IOException;
import java.util.Currency;
import java.util.Locale;

import zt.o_2;
import zt.r;
import zt.v_2;

public final class CurrencyAdapter extends o_2 {

  @Override
  public Object b(r reader) throws IOException {
    String currencyCode = reader.A();
    // Upper-casing with Locale.ROOT lets "usd" resolve on any device locale; writes go out lower
    // case.
    return Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT));
  }

  @Override
  public void e(v_2 writer, Object value) throws IOException {
    Currency currency = (Currency) value;
    writer.G(currency.getCurrencyCode().toLowerCase(Locale.ROOT));
  }
}
