package cn.com.elrotor.composebase.splashactivity

class DuplicateIndexException : Exception {
    constructor() : super()
    /**
     * The message embeds the task's index and the toString of its content lambda.
     */
    constructor(message: ISplashComposableTask) : super("${message.index} is duplicate. Class name is ${message.content}")
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
