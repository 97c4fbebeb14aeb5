/*
 * Moshi adapter that reads a currency code as a java.util.Currency and writes it back in lower
 * case.
 */
package app.json.adapters;

import java.io.IOException;
import java.util.Currency;
import java.util.Locale;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class CurrencyAdapter extends JsonAdapter {

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    String currencyCode = reader.nextString();
    // Upper-casing with Locale.ROOT avoids locale case rules, so "usd" becomes "USD"; an unknown
    // code throws IllegalArgumentException.
    return Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT));
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    Currency currency = (Currency) value;
    // A USD currency is written as "usd".
    writer.value(currency.getCurrencyCode().toLowerCase(Locale.ROOT));
  }
}
