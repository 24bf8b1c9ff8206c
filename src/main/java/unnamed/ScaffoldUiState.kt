package unnamed

data class ScaffoldUiState(val isProcessing: Boolean)

/** The scaffold's log line. */
object ProduceScaffoldStateLog : () -> String {
    override fun invoke(): String = "[UICORE] produceScaffoldState"
}
