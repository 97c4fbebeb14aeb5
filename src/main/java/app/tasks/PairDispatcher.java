package app.tasks;

import calendar.AddToCalendarItem;
import taskinfo.TaskInfo;

/**
 * Hands over a payment pair and a merchant pair, each a calendar item with its task info.
 */
public interface PairDispatcher {

    /**
     * Receives two item and task-info pairs.
     */
    void dispatch(
            AddToCalendarItem paymentItem,
            TaskInfo paymentTask,
            AddToCalendarItem merchantItem,
            TaskInfo merchantTask
    );
}
