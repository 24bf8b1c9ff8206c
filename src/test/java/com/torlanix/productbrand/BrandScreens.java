/*
 * Test helpers for Compose brand screens under Robolectric: find the window's Compose root, poll
 * it until given texts show, tap semantics nodes and collect activities the app starts. await
 * moves both real time and the main looper clock each round, so background work and main-thread
 * work can both progress while it polls. Texts map to their first shown node in tree order, and
 * tap invokes the click action found on that node or an ancestor.
 */
package com.torlanix.productbrand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/** Reads and taps the Compose texts of the brand screens. */
public final class BrandScreens {

    /**
     * Depth-first search returning the first RootForTest under view, or null when no Compose
     * content is attached yet.
     */
    static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, Map<String, SemanticsNode> out) {
        // A lazy list's removed rows stay attached (deactivated) for reuse: not shown.
        if (node.getLayoutInfo().isDeactivated()) return;
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            // putIfAbsent keeps the first node in tree order for each text, so a text shown twice
            // maps to its earlier node.
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> out.putIfAbsent(t.getText(), node));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The screen's Compose texts (first node of each), once all [texts] show or after 30 s. */
    public static Map<String, SemanticsNode> await(Activity screen, String... texts) throws InterruptedException {
        Map<String, SemanticsNode> nodes = new LinkedHashMap<>();
        // Up to 600 rounds of 50 ms, about 30 s; the real sleep gives background threads time
        // while idleFor moves the main looper clock.
        for (int i = 0; i < 600; i++) {
            Thread.sleep(50);
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RootForTest root = composeRoot(screen.getWindow().getDecorView());
            // The map is cleared each round, so the result holds only the last read; on timeout
            // some wanted texts may be missing.
            nodes.clear();
            // Without a Compose root yet the round is skipped and the map stays empty.
            if (root == null) continue;
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            if (nodes.keySet().containsAll(Arrays.asList(texts))) break;
        }
        return nodes;
    }

    /** Taps the node (or the nearest clickable node above it). */
    static void tap(SemanticsNode node) {
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        // The click action is invoked directly instead of a touch event; idling then runs whatever
        // it posts to the main thread.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts, waiting up to 10 s. */
    static Intent nextStarted() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s; returns null when nothing was started.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so successive calls return
            // successive starts.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }
}
