package app.choosetime;

import com.privovik.squire.data.network.responses.Time;

import java.util.List;

/**
 * The times of one category (for example one barber) as they come from the backend, before each
 * time gets its slot id (see TimeBlock).
 */
public final class RawTimeBlock {
    public final String category;
    public final List<Time> times;

    public RawTimeBlock(String category, List<Time> times) {
        this.category = category;
        this.times = times;
    }
}
