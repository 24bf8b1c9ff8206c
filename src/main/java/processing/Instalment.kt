package processing

/** One answer an http-client machine is handling: the data it got. */
data class Instalment(val data: String? = null)
