package app.res;

import io.reactivex.Flowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ErrorFallbackFunction: a failed toggle request is logged and goes on as false.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorFallbackFunctionTest {

    @Test
    public void failedToggleRequestGoesOnAsFalse() {
        Flowable.<Boolean>error(new IllegalStateException("toggle request failed"))
                .onErrorResumeNext(new ErrorFallbackFunction())
                .test()
                .assertValues(false)
                .assertComplete();
    }
}
