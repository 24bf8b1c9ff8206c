/*
 * Function object that returns a new coroutine Job on each call; the shared instance serves as a
 * lazy Job initializer.
 */
package app.coupon.detail

import kotlinx.coroutines.Job

class CoroutineJobFactory : () -> Job  {
    override fun invoke(): Job {
        return Job()
    }

    companion object {

        @JvmStatic
        val instance = CoroutineJobFactory()
    }
}
