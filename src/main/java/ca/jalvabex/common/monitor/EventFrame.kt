/*
 * Records timed steps as immutable frames: every frame carries an event name, a time and an
 * optional string map, and error frames add the thrown exception and whether it can be retried.
 * Both toString overrides give one-line log text.
 */
package ca.jalvabex.common.monitor

sealed class EventFrame {
    abstract val event: String
    abstract val time: Long
    abstract val data: Map<String, String?>?

    /**
     * 普通步骤事件帧
     */
    data class StepEventFrame(
        override val event: String,
        override val time: Long,
        override val data: Map<String, String?>? = null
    ) : EventFrame() {

        // Leaves out the event name; the time goes through formatTime.
        override fun toString(): String {
            return "time=${formatTime(time)}, data=$data"
        }
    }

    /**
     * 异常事件帧
     */
    data class ErrorEventFrame(
        override val event: String,
        override val time: Long,
        val exception: Throwable,
        val retryable: Boolean, // 是否是可重试的异常
        override val data: Map<String, String?>? = null
    ) : EventFrame() {
        /**
         * Gives the exception's simple class name and message, not its stack trace.
         */
        override fun toString(): String {
            return "time=${formatTime(time)}" +
                    ", retryable=${retryable}" +
                    ", exception=${exception.javaClass.simpleName}" +
                    ", message=${exception.message}" +
                    ", data=${data}"
        }

    }

}
