/*
 * Pushes one list of member ids into a Flowable emitter.
 */
package search.page

import io.reactivex.FlowableEmitter

internal suspend fun emitMemberIds(
        flowableEmitter: FlowableEmitter<List<String>>,
        ids: List<String>
) {
    flowableEmitter.onNext(ids)
}
