/*
 * Keeps the current Customer in a MutableStateFlow and mirrors it as JSON in SharedPreferences
 * under the key SHARED_PREFS_CUSTOMER_CACHE. The constructor restores the flow from that entry
 * once, so getCustomer returns the stored customer right after construction, or null when nothing
 * was saved or the JSON cannot be parsed. saveCustomer updates the flow first and then writes the
 * JSON.
 */
package app.callbacks2;

import android.content.SharedPreferences;

import com.privovik.entities.Customer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Instrumented
public class CustomerCache {
   public final Gson gson;
   public final SharedPreferences preferences;
   public final MutableStateFlow<Customer> customerState;

   public CustomerCache(Gson gson, SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(gson, "gson");
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      this.gson = gson;
      this.preferences = sharedPreferences;
      this.customerState = StateFlowKt.MutableStateFlow(null);
      String json = sharedPreferences.getString("SHARED_PREFS_CUSTOMER_CACHE", (String)null);
      Customer noCustomer = null;
      Customer customer;
      if (json != null) {
         try {
            Gson parser = this.gson;
            Class type = Customer.class;
            if (parser instanceof Gson) {
               customer = (Customer)GsonInstrumentation.fromJson(parser, json, type);
            } else {
               customer = (Customer)parser.fromJson(json, type);
            }
         } catch (JsonSyntaxException e) {
            timber.log.Timber.d("Tried to get a customer from prefs, but it's null", new Object[0]);
            customer = noCustomer;
         }
      } else {
         customer = null;
      }

      this.customerState.setValue(customer);
   }

   public final Customer getCustomer() {
      return this.customerState.getValue();
   }

   public final void saveCustomer(Customer customer) {
      // The flow holds the value returned by copy(), while the JSON below is built from the
      // argument itself; a null customer fails here before anything is written.
      this.customerState.setValue(customer.copy());
      Gson serializer = this.gson;
      String json;
      if (serializer instanceof Gson) {
         json = GsonInstrumentation.toJson(serializer, customer);
      } else {
         json = serializer.toJson(customer);
      }

      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putString("SHARED_PREFS_CUSTOMER_CACHE", json);
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // this method neither waits for the write nor learns whether it failed.
      editor.apply();
   }
}
