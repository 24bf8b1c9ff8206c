package com.torlanix.staffboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's staff board footer opens the staff board, which lists the server's works. */
@RunWith(RobolectricTestRunner.class)
public class StaffBoardListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeFooterOpensTheStaffBoardWithTheServersWorks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        View footer = null;
        for (int i = 0; i < 200 && footer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = main.findViewById(com.torlanix.R.id.cms_view_recycler_view);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 30000);
                footer = findText(list, "See all staff picks");
            }
            Thread.sleep(50);
        }
        assertNotNull(AppDriver.texts(main).toString(), footer);
        shadowOf(app).clearNextStartedActivities();
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the staff board footer opened nothing", opened);
        assertEquals(ContentFragmentHolderActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = new AppDriver().start(opened);
        List<String> texts = AppDriver.texts(screen);
        for (int i = 0; i < 200 && !texts.contains("Layered winter look"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = AppDriver.texts(screen);
        }
        int first = texts.indexOf("Layered winter look");
        assertTrue(texts.toString(), first >= 0);
        assertEquals(List.of("Layered winter look", "Mika", "Weekend linen outfit", "Ren"), texts.subList(first, first + 4));
    }
}
