/*
 * Exception subclass whose constructors mirror Exception's own forms, plus one taking a splash
 * task.
 */
package cn.com.elrotor.composebase.splashactivity

class DuplicateIndexException : Exception {
    constructor() : super()
    /**
     * Message embeds the task's index and its content value, interpolated through toString.
     */
    constructor(task: ISplashComposableTask) : super("${task.index} is duplicate. Class name is ${task.content}")
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
