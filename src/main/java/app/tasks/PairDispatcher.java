/*
 * Callback contract that takes two Environment and TaskInfo pairs in one call, the first pair
 * named for payment, the second for merchant.
 */
package app.tasks;

import com.privovik.common.data.environment.Environment;
import app.tasks.TaskInfo;

public interface PairDispatcher {

    /**
     * Receives two item and task-info pairs.
     */
    void dispatch(
            Environment paymentItem,
            TaskInfo paymentTask,
            Environment merchantItem,
            TaskInfo merchantTask
    );
}
