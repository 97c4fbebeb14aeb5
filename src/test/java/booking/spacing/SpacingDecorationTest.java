/*
 * Checks that a top and a bottom spacing decoration, run in turn on the same offsets rect, each
 * add a grid dimension to the side they own instead of replacing the value already there.
 */
package booking.spacing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpacingDecorationTest {

    @Test
    public void aGapAddsItsDimensionToTheOffsetAlreadySet() {
        Context context = RuntimeEnvironment.getApplication();
        // Starting at 4 on top and bottom tells an overwrite from an addition: if grid_2 resolves
        // to n pixels, top must end at 4 + n, not n.
        Rect offsets = new Rect(0, 4, 0, 4);

        new TopSpacingDecoration(context).computeOffsets(offsets, new View(context), new RecyclerView(context),
                new RecyclerView.State(), TopGap.Companion.getTwo());
        new BottomSpacingDecoration(context).computeOffsets(offsets, new View(context), new RecyclerView(context),
                new RecyclerView.State(), BottomGap.Companion.getHalf());

        int grid2 = context.getResources().getDimensionPixelSize(R.dimen.grid_2);
        int grid05 = context.getResources().getDimensionPixelSize(R.dimen.grid_0_5);
        assertEquals(4 + grid2, offsets.top);
        assertEquals(4 + grid05, offsets.bottom);
    }
}
