// Stand-in for Datadog SDK 1.x's tracer (com.datadog.trace.common.util.AgentTaskScheduler): runs a task on a target at a fixed rate on one daemon thread.
package com.datadog.trace.common.util

import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class AgentTaskScheduler private constructor() {

    fun interface Task<T> {
        fun run(target: T)
    }

    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "dd-task-scheduler").apply { isDaemon = true }
    }

    val isShutdown: Boolean
        get() = executor.isShutdown

    /** Runs [task] on [target] after [initialDelay], then every [period]; null when the scheduler refuses it. */
    fun <T> scheduleAtFixedRate(task: Task<T>, target: T, initialDelay: Long, period: Long, unit: TimeUnit): ScheduledFuture<*>? =
        try {
            executor.scheduleAtFixedRate({ task.run(target) }, initialDelay, period, unit)
        } catch (e: RejectedExecutionException) {
            null
        }

    companion object {
        @JvmField
        val INSTANCE = AgentTaskScheduler()
    }
}
