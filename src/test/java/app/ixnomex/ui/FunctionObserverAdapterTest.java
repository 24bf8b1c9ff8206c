package app.ixnomex.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * FunctionObserverAdapter: the adapter forwards values to its function, and a second adapter
 * around the same function is the same observer to LiveData, so it removes the first.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionObserverAdapterTest {

    @Test
    public void adaptersAroundOneFunctionAreOneObserver() {
        List<String> received = new ArrayList<>();
        Function1<String, Unit> function = value -> {
            received.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<String> liveData = new MutableLiveData<>();

        liveData.observeForever(new FunctionObserverAdapter<>(function));
        liveData.setValue("first");
        assertEquals(1, received.size());
        assertEquals("first", received.get(0));
        assertTrue(liveData.hasObservers());

        liveData.removeObserver(new FunctionObserverAdapter<>(function));
        assertFalse(liveData.hasObservers());
        liveData.setValue("second");
        assertEquals(1, received.size());
    }

    @Test
    public void adaptersAroundDifferentFunctionsAreDifferentObservers() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.observeForever(new FunctionObserverAdapter<String>(value -> Unit.INSTANCE));

        liveData.removeObserver(new FunctionObserverAdapter<String>(value -> Unit.INSTANCE));
        assertTrue(liveData.hasObservers());
    }
}
