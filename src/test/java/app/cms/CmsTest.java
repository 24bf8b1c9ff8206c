/*
 * Runs under Robolectric with real resources to check three pieces of the CMS screens. These are
 * CmsSpacingHelper's paddings for custom and default spacing, the countdown view holder's text at
 * a given clock time, and CmsView turning a catering-orders module into rows. Expected paddings go
 * through dp(), so they follow the emulated display density.
 */
package app.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.cms.module.CateringReservationOrdersItem;
import app.cms.module.CmsModuleItem;
import cms.viewholder.CmsCountdownViewHolder;
import cmsitem.ActivityAItem;
import cmsitem.TitleItem;
import com.torlanix.data.model.cms.CmsModuleEnum;
import com.torlanix.data.model.cms.model.CmsModuleWrapper;
import com.torlanix.data.model.cms.model.data.CmsActivityDetail;
import com.torlanix.data.model.cms.model.data.CmsCateringReservationOrders;
import com.torlanix.data.model.cms.model.data.CmsTitle;
import java.util.Collections;
import java.util.List;
import app.cms.helper.CmsSpacingHelper;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the CMS module rows are built and laid out by: spacing, countdowns, catering orders. */
@RunWith(RobolectricTestRunner.class)
public class CmsTest {

    /**
     * Rounds dp times density to the nearest pixel, e.g. 6dp at density 1.5 gives 9.
     */
    private static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @Test
    public void customSpacingPadsTheFirstRowByScreenPercentAndSharesTheMiddleColumnGap() {
        Context context = RuntimeEnvironment.getApplication();
        View row = new View(context);
        // With the "custom" type, the 10 is expected back as the row's top padding in percent of
        // screen height.
        CmsSpaceInfo info = new CmsSpaceInfo("#FFFFFF", null, null, "custom", 10, 20, null, null);

        CmsSpacingHelper.INSTANCE.applySpacing(row, info, 1, 6, false, false, 3);

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        assertEquals(dp(context, 6f), row.getPaddingLeft());
        assertEquals(dp(context, 6f), row.getPaddingRight());
        // Integer division of pixels, not a dp conversion; for example, a 1920-pixel-high screen
        // gives 192.
        assertEquals(screenHeight * 10 / 100, row.getPaddingTop());
        // not in the last row: the default row spacing stays below
        assertEquals(dp(context, 4f), row.getPaddingBottom());
    }

    @Test
    public void defaultSpacingIgnoresTheCustomPaddings() {
        Context context = RuntimeEnvironment.getApplication();
        View row = new View(context);
        CmsSpaceInfo info = new CmsSpaceInfo("#FFFFFF", null, null, "default", 10, 20, null, null);

        // The same 10 and 20 as in the custom case, but with "default" neither value appears in
        // the expected paddings.
        CmsSpacingHelper.INSTANCE.applySpacing(row, info, 0, 2, false, false, 2);

        assertEquals(dp(context, 10f), row.getPaddingLeft());
        assertEquals(dp(context, 5f), row.getPaddingRight());
        assertEquals(dp(context, 5f), row.getPaddingTop());
        assertEquals(dp(context, 5f), row.getPaddingBottom());
    }

    /**
     * Inflates the real countdown layout, binds an activity with the given start and end, and
     * renders once at the supplied time instead of the system clock, so the text is deterministic.
     */
    private static String countdownAt(long now, Long start, Long end) {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(com.torlanix.R.layout.cms_countdown_timer_view, null, false);
        CmsCountdownViewHolder holder = new CmsCountdownViewHolder(view);
        holder.bind(new ActivityAItem(new CmsActivityDetail("Sale", start, end), new CmsSpaceInfo(), true));
        holder.updateCountdown(now, false);
        return ((TextView) view.findViewById(com.torlanix.R.id.cms_countdown_time)).getText().toString();
    }

    @Test
    public void countdownRunsToTheStartThenToTheEndThenShowsEnded() {
        long start = 1_000_000_000L;
        // Two days of milliseconds. The second check uses end - 86,405,000, which is start +
        // 86,395,000, so the activity is running with one day and five seconds left.
        long end = start + 2 * 86_400_000L;
        // 1 hour 2 minutes 3 seconds before the start
        assertEquals("Starts in 01:02:03", countdownAt(start - 3_723_000L, start, end));
        // a day and 5 seconds before the end
        assertEquals("Ends in 1d 00:00:05", countdownAt(end - 86_405_000L, start, end));
        // At exactly the end time the text is already "Ended", so the end instant counts as
        // passed.
        assertEquals("Ended", countdownAt(end, start, end));
    }

    @Test
    public void cateringOrdersModuleShowsItsRowsOnlyWhenSwitchedOn() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the context and page type are supplied.
        CmsView view = new CmsView(context, PageType.MainPage, null, null, null, null);
        CmsTitle title = new CmsTitle("Your orders", true, false, false);

        // Switched on, the module gives a title row and then the orders row, even with an empty
        // order list.
        List<CmsModuleItem> on = view.getModuleItems(new CmsModuleWrapper<>(CmsModuleEnum.CateringReservationOrders,
                new CmsCateringReservationOrders(title, true, Collections.emptyList(), new CmsSpaceInfo())));
        assertEquals(2, on.size());
        assertTrue(on.get(0) instanceof TitleItem);
        assertTrue(on.get(1) instanceof CateringReservationOrdersItem);

        List<CmsModuleItem> off = view.getModuleItems(new CmsModuleWrapper<>(CmsModuleEnum.CateringReservationOrders,
                new CmsCateringReservationOrders(title, false, Collections.emptyList(), new CmsSpaceInfo())));
        // Switched off, the module yields no rows at all, not even its title.
        assertEquals(0, off.size());
    }
}
