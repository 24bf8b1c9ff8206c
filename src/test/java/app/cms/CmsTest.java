package app.cms;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import app.cms.helper.CmsSpacingHelper;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Spacing rules the CMS module rows are laid out by. */
@RunWith(RobolectricTestRunner.class)
public class CmsTest {

    private static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @Test
    public void customSpacingPadsTheFirstRowByScreenPercentAndSharesTheMiddleColumnGap() {
        Context context = RuntimeEnvironment.getApplication();
        View row = new View(context);
        CmsSpaceInfo info = new CmsSpaceInfo("#FFFFFF", null, null, "custom", 10, 20, null, null);

        CmsSpacingHelper.INSTANCE.applySpacing(row, info, 1, 6, false, false, 3);

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        assertEquals(dp(context, 6f), row.getPaddingLeft());
        assertEquals(dp(context, 6f), row.getPaddingRight());
        assertEquals(screenHeight * 10 / 100, row.getPaddingTop());
        // not in the last row: the default row spacing stays below
        assertEquals(dp(context, 4f), row.getPaddingBottom());
    }

    @Test
    public void defaultSpacingIgnoresTheCustomPaddings() {
        Context context = RuntimeEnvironment.getApplication();
        View row = new View(context);
        CmsSpaceInfo info = new CmsSpaceInfo("#FFFFFF", null, null, "default", 10, 20, null, null);

        CmsSpacingHelper.INSTANCE.applySpacing(row, info, 0, 2, false, false, 2);

        assertEquals(dp(context, 10f), row.getPaddingLeft());
        assertEquals(dp(context, 5f), row.getPaddingRight());
        assertEquals(dp(context, 5f), row.getPaddingTop());
        assertEquals(dp(context, 5f), row.getPaddingBottom());
    }
}
