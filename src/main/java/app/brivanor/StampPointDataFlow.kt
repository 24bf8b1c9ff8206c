/*
 * Emits stamp point info for a segment number into a flow. When stamp points are turned off in the
 * app config, it emits an empty StampPointInfo instead.
 */
package app.brivanor

import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.StampPointInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Any?>.emitStampPointData(
    mosSegmentNo: Int
) {
    // When the feature is off, no request is made and a default StampPointInfo is emitted at once.
    if (!AppConfig.stampPointEnabled.value) {
        val it = StampPointInfo()
        emit(it)
        return
    }

    // GetStampPointInfo runs on the IO dispatcher, which keeps a blocking call off the collector's
    // thread.
    val it = withContext(Dispatchers.IO) {
        GetStampPointInfo(
            mosSegmentNo = mosSegmentNo
        )
    }
    emit(it)
}

/** The stamp points as a member-call source (step 2 of the member zone). */
class StampPointDataFlow(private val mosSegmentNo: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitStampPointData(mosSegmentNo)
}
