/*
 * Buffers the finished spans of one trace and writes them out through a TraceWriter. Each span is
 * tracked by a weak reference and a pending count. When removeSpan brings the count to zero,
 * flushIfNeeded closes the trace and writes the whole list. When too many spans build up first, it
 * writes all but the root span. A shared PendingTraceCleaner, once installed in the static cleaner
 * field, visits every registered trace each second. It drains references to spans that were
 * garbage-collected. It marks such a trace closed and reports the loss, so the trace is never
 * written as a whole. closed is set at most once, by whichever path wins its compare-and-set.
 */
package app.tracing;

import com.datadog.trace.common.util.AgentTaskScheduler;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PendingTrace extends LinkedList<AddToCalendarItem> {
    /**
     * A trace registers itself only if the cleaner was installed before the trace was built.
     */
    public static final AtomicReference<PendingTraceCleaner> cleaner = new AtomicReference<>();
    public final long startTime;
    public final long startTicks;
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set<WeakReference<?>> weakReferences = Collections.newSetFromMap(new ConcurrentHashMap());
    public final AtomicInteger pendingReferences = new AtomicInteger(0);
    public final TraceWriter writer;
    public final BigInteger traceId;
    public final AtomicInteger spanCount = new AtomicInteger(0);
    public final AtomicReference<WeakReference<AddToCalendarItem>> rootSpanReference = new AtomicReference();
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public PendingTrace(TraceWriter traceWriter, BigInteger bigInteger) {
        this.writer = traceWriter;
        this.traceId = bigInteger;
        // Wall-clock start in nanoseconds, paired with a monotonic reading taken right after it.
        this.startTime = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        this.startTicks = System.nanoTime();
        PendingTraceCleaner pendingTraceCleaner = (PendingTraceCleaner) cleaner.get();
        if (pendingTraceCleaner != null) {
            pendingTraceCleaner.traces.add(this);
        }
    }

    @Override
    public synchronized void addFirst(AddToCalendarItem addToCalendarItem) {
        // Only addFirst increments spanCount, so size() and isEmpty() count only spans added
        // through this method.
        super.addFirst(addToCalendarItem);
        this.spanCount.incrementAndGet();
    }

    public void addSpan(AddToCalendarItem addToCalendarItem) {
        // A span with a zero reference count is ignored.
        if (addToCalendarItem.refCount.get() == 0) {
            return;
        }
        // Spans from another trace, or without context, are ignored. A span arriving after the
        // trace closed is not stored, but its reference is still released.
        if (this.traceId != null && addToCalendarItem.context != null) {
            if (this.traceId.equals(addToCalendarItem.context.traceId)) {
                if (!this.closed.get()) {
                    addFirst(addToCalendarItem);
                }
                removeSpan(addToCalendarItem, true);
            }
        }
    }

    public final void flushIfNeeded() {
        // Each call uses up one pending reference, so calling this more often than references were
        // taken drives the count below zero.
        if (this.pendingReferences.decrementAndGet() == 0) {
            // Last pending reference released: close the trace and write it out.
            synchronized (this) {
                // The compare-and-set ensures the trace is closed, deregistered and written at
                // most once, even if the cleaner races with this call.
                if (this.closed.compareAndSet(false, true)) {
                    PendingTraceCleaner pendingTraceCleaner = (PendingTraceCleaner) cleaner.get();
                    if (pendingTraceCleaner != null) {
                        pendingTraceCleaner.traces.remove(this);
                    }
                    // isEmpty relies on the overridden size(), so a trace with no spans added
                    // through addFirst is never written.
                    if (!isEmpty()) {
                        this.writer.flush(this);
                    }
                }
            }
        } else if (this.writer.maxSpans > 0 && size() > this.writer.maxSpans) {
            // Too many buffered spans: write out everything except the root span.
            synchronized (this) {
                // The size is checked again under the lock, because another thread may have
                // flushed since the unlocked check.
                if (size() > this.writer.maxSpans) {
                    AddToCalendarItem rootSpan = getRootSpan();
                    ArrayList arrayList = new ArrayList(size());
                    Iterator it = iterator();
                    while (it.hasNext()) {
                        AddToCalendarItem addToCalendarItem = (AddToCalendarItem) it.next();
                        // The root span is kept so the trace still has it when the final flush
                        // runs. For example, with a maximum of 3 and 5 spans including the root, 4
                        // are written and one remains.
                        if (addToCalendarItem != rootSpan) {
                            arrayList.add(addToCalendarItem);
                            // spanCount must drop with each removal, or size() would keep
                            // reporting spans that were already written.
                            this.spanCount.decrementAndGet();
                            it.remove();
                        }
                    }
                    this.writer.flush(arrayList);
                }
            }
        }
    }

    public final void removeSpan(AddToCalendarItem addToCalendarItem, boolean flush) {
        if (this.traceId != null && addToCalendarItem.context != null) {
            if (this.traceId.equals(addToCalendarItem.context.traceId)) {
                // Locking on the span makes the null check and the clearing atomic, so each span
                // releases its reference at most once.
                synchronized (addToCalendarItem) {
                    if (addToCalendarItem.reference == null) {
                        return;
                    }
                    this.weakReferences.remove(addToCalendarItem.reference);
                    // Clearing keeps the collector from queueing this reference later, so the
                    // cleaner never counts a finished span as lost.
                    addToCalendarItem.reference.clear();
                    addToCalendarItem.reference = null;
                    // With flush false the pending count drops without any write or close, even
                    // when it reaches zero.
                    if (flush) {
                        flushIfNeeded();
                    } else {
                        this.pendingReferences.decrementAndGet();
                    }
                }
            }
        }
    }

    public AddToCalendarItem getRootSpan() {
        WeakReference weakReference = (WeakReference) this.rootSpanReference.get();
        // Returns null both when no root was recorded and when the root span has already been
        // collected.
        return weakReference == null ? null : (AddToCalendarItem) weakReference.get();
    }

    @Override
    public int size() {
        // The list's own node count is ignored here: size() reports spanCount, which addFirst and
        // partial flushes keep up to date.
        return this.spanCount.get();
    }

    /**
     * Singleton task passed to the scheduler along with the cleaner it runs.
     */
    public static class CleanerTask implements AgentTaskScheduler.Task<PendingTraceCleaner> {
        public static final CleanerTask INSTANCE = new CleanerTask();
    }

    public static class PendingTraceCleaner implements Runnable, Closeable {
        /**
         * The set is backed by a concurrent map, so run() can remove a trace while iterating.
         */
        public final Set<PendingTrace> traces = Collections.newSetFromMap(new ConcurrentHashMap<>());

        public PendingTraceCleaner() {
            AgentTaskScheduler scheduler = AgentTaskScheduler.INSTANCE;
            CleanerTask task = CleanerTask.INSTANCE;
            TimeUnit unit = TimeUnit.SECONDS;
            Objects.requireNonNull(scheduler);
            // Runs the cleaner at once and then every second. If the scheduler is shut down or
            // rejects the task, a RejectedTask labelled for the cleaner is created instead.
            if (!scheduler.isShutdown()) {
                try {
                    new AgentTaskScheduler.ScheduledTask<>(task, this).future =
                            scheduler.executor.scheduleAtFixedRate(new AgentTaskScheduler.ScheduledTask<>(task, this), 0L, 1L, unit);
                    return;
                } catch (RejectedExecutionException e) {
                }
            }
            new AgentTaskScheduler.RejectedTask("Pending trace cleaner");
        }

        @Override
        public void close() {
            // Closing does one last drain and cancels nothing.
            run();
        }

        // Drains references to spans that were garbage collected before they finished.
        @Override
        public void run() {
            for (PendingTrace trace : traces) {
                // Holding the trace's lock keeps the drain from interleaving with the synchronized
                // flush paths.
                synchronized (trace) {
                    while (true) {
                        Reference reference = trace.referenceQueue.poll();
                        if (reference == null) {
                            break;
                        }
                        trace.weakReferences.remove(reference);
                        // The first collected span closes the trace, removes it from the cleaner
                        // and reports it to the monitor. Once closed, flushIfNeeded can no longer
                        // write the whole trace.
                        if (trace.closed.compareAndSet(false, true)) {
                            PendingTraceCleaner pendingTraceCleaner = PendingTrace.cleaner.get();
                            if (pendingTraceCleaner != null) {
                                pendingTraceCleaner.traces.remove(trace);
                            }
                            trace.writer.monitor.onTraceCollected();
                        }
                        // Each collected reference uses up one pending reference, just as a
                        // finished span would.
                        trace.flushIfNeeded();
                    }
                }
            }
        }
    }
}
