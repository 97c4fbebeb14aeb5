/*
 * Relaunches the app on a fresh MainActivity task and puts the activity's current intent on top,
 * so the same screen reopens above it.
 */
package debugpanel;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;

import com.privovik.squire.android.main.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;

public final class RestartMainActivity extends Lambda implements Function0 {
    public final Activity $activity;

    public RestartMainActivity(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public Object invoke() {
        Activity activity = this.$activity;
        ArrayList arrayList = new ArrayList();
        // Order matters here: the first intent forms the base of the stack, and the last one ends
        // up in front.
        arrayList.add(new Intent(this.$activity, (Class<?>) MainActivity.class));
        arrayList.add(this.$activity.getIntent());
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[arrayList.size()]);
        // Start in a new task that replaces the existing one.
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        // Starts the whole array in one call with the captured activity as context and no launch
        // options.
        ContextCompat.startActivities(activity, intentArr, null);
        return Unit.INSTANCE;
    }
}
