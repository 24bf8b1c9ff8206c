package async

import kotlin.coroutines.Continuation

/** The continuation that the wallet's Java-form suspending calls take. */
interface SuspendCallback<in T> : Continuation<T>
