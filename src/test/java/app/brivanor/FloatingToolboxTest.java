/*
 * Tests the floating toolbox view on its own: it is built on the zone's activity, given two
 * entries, and its two buttons are clicked. The first button should carry the first entry and
 * start an activity. The second button opens a list dialog that hides the first button until the
 * list closes. Tapping an entry in the list closes it and starts that entry's page.
 */
package app.brivanor;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.floatingtoolbox.view.FloatingToolbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.floatingtoolbox.ToolboxEntry;
import app.floatingtoolbox.ToolboxType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The floating toolbox (app/listeners2; no screen shows it, so it is put on the app's
 * main screen here): the primary entry's button opens its link; the toolbox button lists the
 * entries (the buttons hide), its close brings the buttons back, an entry opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingToolboxTest extends MemberZoneTestBase {

    @Test
    public void theToolboxOpensItsEntriesLinks() throws Exception {
        MainActivity main = openZone();
        FloatingToolbox toolbox = new FloatingToolbox(main);
        main.addContentView(toolbox, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first entry has no title, so the first button is expected to fall back to its type's
        // name, LiveChat.
        toolbox.setEntries(Arrays.asList(new ToolboxEntry(ToolboxType.LiveChat, null, "https://shop.torlanix.test/V2/LiveChat"),
                new ToolboxEntry(ToolboxType.CustomLink, "Size guide", "https://shop.torlanix.test/V2/SizeGuide")));
        // Calls started() until it returns null, so the non-null checks below cannot pass on an
        // activity start left over from opening the zone.
        while (started() != null) { }

        assertEquals("LiveChat", toolbox.getFirstButton().getText().toString());
        toolbox.getFirstButton().performClick();
        assertNotNull(started());

        toolbox.getSecondButton().performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertEquals(View.GONE, toolbox.getFirstButton().getVisibility());
        list.findViewById(R.id.floating_toolbox_close).performClick();
        idle();
        assertFalse(list.isShowing());
        assertEquals(View.VISIBLE, toolbox.getFirstButton().getVisibility());

        // Reopens the list. The lookups below still use the dialog from the first opening, so the
        // toolbox must show that same instance again.
        toolbox.getSecondButton().performClick();
        assertNotNull(withText(list.getWindow().getDecorView(), "Size guide"));
        withText(list.getWindow().getDecorView(), "Size guide").performClick();
        idle();
        assertFalse(list.isShowing());
        assertNotNull(started());
    }
}
