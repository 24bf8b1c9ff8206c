/*
 * Small checks on three shared helpers, run on Robolectric's paused main looper. A
 * FunctionalObserver built around the same function counts as the registered one when removing it.
 * DebouncedTextWatcher reports trimmed text only after a quiet period, and only while its
 * lifecycle owner is alive; here Owner and idleFor drive it. BulletSpanBuilder joins a list of
 * entries into one spannable with bullets and colours. Each test builds its own objects, and no
 * test shares state with another.
 */
package app.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bottomnav.FunctionalObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the shared helpers brought in with the bottom navigation and util folders. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /** A lifecycle owner that is resumed until destroyed. */
    private static final class Owner implements LifecycleOwner {
        /**
         * The constructor sets it to RESUMED; the debounce test moves it to DESTROYED to cancel a
         * pending report.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void aFreshObserverOverTheSameFunctionRemovesTheRegisteredOne() {
        List<String> seen = new ArrayList<>();
        Function1<String, Unit> onValue = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<String> data = new MutableLiveData<>();
        // observeForever needs the main thread, which is the test thread under Robolectric.
        data.observeForever(new FunctionalObserver<>(onValue));
        data.setValue("first");

        // A new wrapper, not the registered one: removal works only because the two are treated as
        // equal by the function they hold, which hasObservers then confirms.
        data.removeObserver(new FunctionalObserver<>(onValue));
        data.setValue("second");

        assertEquals(Arrays.asList("first"), seen);
        assertTrue(!data.hasObservers());
    }

    @Test
    public void typingReportsOnlyTheLatestTrimmedTextAfterTheDelay() {
        Owner owner = new Owner();
        List<String> reported = new ArrayList<>();
        // The watcher gets an empty Ref.ObjectRef and the owner whose lifecycle it follows.
        DebouncedTextWatcher watcher = new DebouncedTextWatcher(new Ref.ObjectRef<>(), owner, text -> {
            reported.add(text);
            return Unit.INSTANCE;
        });

        // "a" is never reported, because the next change comes 100 ms later. " ab" is reported
        // within the next 300 ms. Together these put the delay above 100 ms and at most 300 ms.
        watcher.onTextChanged("a", 0, 0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        watcher.onTextChanged(" ab", 0, 0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("ab"), reported);

        // Only whitespace added: no change, nothing reported.
        watcher.onTextChanged(" ab ", 0, 0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("ab"), reported);

        // A change still pending when the owner is destroyed is never reported.
        watcher.onTextChanged("abc", 0, 0, 1);
        // The owner is destroyed before the delay runs out, so "abc" is dropped.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("ab"), reported);
    }

    @Test
    public void bulletTextSkipsEmptyEntriesAndBulletsOnlyBulletedOnes() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // Three entries: red and bulleted, empty, and plain with no colour. Gray is the fallback
        // colour.
        SpannableStringBuilder text = BulletSpanBuilder.INSTANCE.buildSpannedText(Arrays.asList(
                new BulletColorfulText("Free shipping over NT$1,000", Color.RED, true),
                new BulletColorfulText("", null, true),
                new BulletColorfulText("Ends Sunday", null, false)), Color.GRAY, metrics);

        // The empty entry is dropped; the rest are joined by one newline, with none at the end.
        assertEquals("Free shipping over NT$1,000\nEnds Sunday", text.toString());
        // The first line is 27 characters, so the newline is at 27, "Ends" starts at 28 and second
        // is 29, a position inside the second line that no first-line span overlaps.
        int second = text.toString().indexOf("Ends") + 1;
        BulletSpan[] bullets = text.getSpans(0, text.length(), BulletSpan.class);
        assertEquals(1, bullets.length);
        assertEquals(0, text.getSpanStart(bullets[0]));
        assertEquals(Color.RED, bullets[0].getColor());
        // The unbulleted entry gets no bullet, and its missing colour falls back to the gray
        // default.
        assertEquals(0, text.getSpans(second, text.length(), BulletSpan.class).length);
        ForegroundColorSpan[] colors = text.getSpans(second, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(Color.GRAY, colors[0].getForegroundColor());
    }
}
