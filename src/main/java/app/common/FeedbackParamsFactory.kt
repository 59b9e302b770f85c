package app.common

/** Supplies the status codes that go into the feedback e-mail's parameters. */
interface FeedbackParamsFactory {
    fun getStatusList(): List<String>
}
