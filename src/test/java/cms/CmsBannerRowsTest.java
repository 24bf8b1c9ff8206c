package cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.callbacks.IdRes2;
import app.callbacks.LayoutRes;
import app.cms.CmsListenerHost;
import app.cms.module.CmsBannerData;
import app.cms.module.CmsBannerItemData;
import cms.viewholder.CmsBannerColumnsViewHolder;
import cms.viewholder.CmsBannerViewHolder;
import cms.viewholder.CmsCarouselTwoImgViewHolder;
import com.torlanix.cms.views.CmsColumnsView;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;
import com.torlanix.data.model.cms.model.data.CmsTitle;
import pager.PagerItemHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binding rules of the CMS banner rows: which image shows which material, what a tap hands on,
 * and the row's spacing from the module's space info. The rows are built the way the page's
 * adapter builds them (its layouts, column counts and image views).
 */
@RunWith(RobolectricTestRunner.class)
public class CmsBannerRowsTest {

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<CmsBannerMaterial> tapped = new ArrayList<>();
    private final CmsListenerHost.CmsBannerClickListener listener = tapped::add;

    /** A picture address on the stub server (which has no pictures, so loading fails at once). */
    private static String image(String name) {
        return System.getProperty("torlanix.host") + "/cms-images/" + name + ".png";
    }

    private static CmsBannerMaterial material(String alt, String url, int width, int height, boolean preset) {
        return new CmsBannerMaterial(alt, url, width, height, preset, null, alt, null, null);
    }

    private static CmsBanner banner(CmsTitle title, CmsSpaceInfo space, CmsBannerMaterial... materials) {
        return new CmsBanner(title, space, Arrays.asList(materials));
    }

    private static CmsTitle title(boolean turnOn, boolean hide) {
        return new CmsTitle("", turnOn, false, hide);
    }

    private static CmsSpaceInfo space(String setting, Integer top, Integer bottom) {
        return new CmsSpaceInfo("#FFFFFF", null, null, setting, top, bottom, null, null);
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** The three-image banner row (view type 3) as the adapter creates it. */
    private CmsBannerViewHolder bannerRow() {
        View view = LayoutInflater.from(context).inflate(LayoutRes.cms_item_view_columns, new FrameLayout(context), false);
        CmsBannerViewHolder holder = new CmsBannerViewHolder(view);
        holder.setItemClickListener(listener);
        CmsColumnsView columns = view.findViewById(IdRes2.cms_item_view_columns_columnsview);
        columns.setColumn(3);
        columns.setRow(1);
        for (int i = 0; i < 3; i++) {
            columns.addView(LayoutInflater.from(context).inflate(LayoutRes.cms_item_view_columns_img, columns, false));
        }
        holder.columnsView = columns;
        return holder;
    }

    @Test
    public void bannerRowShowsEachMaterialInItsColumnAndHandsTheTappedOneOn() {
        CmsBannerViewHolder row = bannerRow();
        CmsBannerMaterial first = material("first", image("1"), 300, 150, true);
        CmsBannerMaterial second = material("second", null, 0, 0, false);

        row.bind(new CmsBannerItemData(banner(title(false, false), space("default", null, null), first, second)));

        CmsImageView one = (CmsImageView) row.columnsView.getChildAt(0);
        CmsImageView two = (CmsImageView) row.columnsView.getChildAt(1);
        CmsImageView three = (CmsImageView) row.columnsView.getChildAt(2);
        // a preset image keeps its own size and fills its cell
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(ImageView.ScaleType.FIT_XY, one.getScaleType());
        assertEquals(150, one.getPicHeight());
        assertEquals(300, one.getPicWidth());
        // a material that is not a preset image keeps its slot but is not shown; no size: full percentage
        assertEquals(View.INVISIBLE, two.getVisibility());
        assertEquals(ImageView.ScaleType.CENTER, two.getScaleType());
        assertEquals(Double.valueOf(1.0), two.getPercentage());
        // a column without a material is left as it was
        assertFalse(three.hasOnClickListeners());

        two.performClick();
        one.performClick();
        assertEquals(2, tapped.size());
        assertSame(second, tapped.get(0));
        assertSame(first, tapped.get(1));
    }

    @Test
    public void customSpacingIsAShareOfTheScreenHeightUnlessTheTitleIsOnOrHidden() {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        CmsBannerMaterial image = material("a", image("a"), 100, 100, true);

        CmsBannerViewHolder custom = bannerRow();
        custom.bind(new CmsBannerItemData(banner(title(false, false), space("custom", 10, 20), image)));
        assertEquals(screenHeight * 10 / 100, custom.itemView.getPaddingTop());
        assertEquals(screenHeight * 20 / 100, custom.itemView.getPaddingBottom());
        assertEquals(dp(10f), custom.itemView.getPaddingLeft());
        assertEquals(dp(10f), custom.itemView.getPaddingRight());

        // a turned-on title keeps the 5dp top even with custom spacing
        CmsBannerViewHolder titled = bannerRow();
        titled.bind(new CmsBannerItemData(banner(title(true, false), space("custom", 10, 20), image)));
        assertEquals(dp(5f), titled.itemView.getPaddingTop());
        assertEquals(screenHeight * 20 / 100, titled.itemView.getPaddingBottom());

        // a hidden title hides the whole row and drops all padding
        CmsBannerViewHolder hidden = bannerRow();
        hidden.bind(new CmsBannerItemData(banner(title(false, true), space("custom", 10, 20), image)));
        assertEquals(View.GONE, hidden.columnsView.getVisibility());
        assertEquals(0, hidden.itemView.getPaddingTop());
        assertEquals(0, hidden.itemView.getPaddingBottom());
        assertEquals(0, hidden.itemView.getPaddingLeft());
    }

    @Test
    public void carouselWithTwoImagesShowsTheLastTwoBelowAndTurnsTheRest() {
        View view = LayoutInflater.from(context).inflate(LayoutRes.cms_item_view_carousel_with_two_img, new FrameLayout(context), false);
        CmsCarouselTwoImgViewHolder row = new CmsCarouselTwoImgViewHolder(view);
        row.setItemClickListener(listener);
        row.viewPager = view.findViewById(IdRes2.cms_item_view_carousel_view);
        row.viewPagerIndicator = view.findViewById(IdRes2.cms_item_view_carousel_indicator);
        row.imgLeft = view.findViewById(IdRes2.cms_item_view_carousel_img_left);
        row.imgRight = view.findViewById(IdRes2.cms_item_view_carousel_img_right);
        CmsBannerMaterial p1 = material("p1", image("p1"), 400, 200, true);
        CmsBannerMaterial p2 = material("p2", image("p2"), 400, 200, true);
        CmsBannerMaterial left = material("left", image("l"), 200, 200, true);
        CmsBannerMaterial right = material("right", image("r"), 200, 200, true);

        row.bind(new CmsBannerData(banner(title(false, false), space("default", null, null), p1, p2, left, right)));

        PagerAdapter pages = row.viewPager.getAdapter();
        // two pages loop: many virtual pages, starting on a first page in the middle
        assertEquals(2, ((PagerItemHost) pages).getRealCount());
        assertEquals(30000, pages.getCount());
        assertEquals(0, row.viewPager.getCurrentItem() % 2);
        assertEquals("left", row.imgLeft.getContentDescription());
        assertEquals("right", row.imgRight.getContentDescription());
        // the pages take the first image's shape over the row's width
        int width = context.getResources().getDisplayMetrics().widthPixels - dp(10f) * 2;
        assertEquals(width * 200 / 400, row.viewPager.getLayoutParams().height);

        row.imgRight.performClick();
        assertEquals(1, tapped.size());
        assertSame(right, tapped.get(0));
    }

    /** A columns row of two columns and one row, handing its taps to [listener]. */
    private CmsBannerColumnsViewHolder columnsRow() {
        View view = LayoutInflater.from(context).inflate(LayoutRes.cms_item_view_columns, new FrameLayout(context), false);
        CmsBannerColumnsViewHolder row = new CmsBannerColumnsViewHolder(view);
        row.setListener(listener);
        CmsColumnsView columns = view.findViewById(IdRes2.cms_item_view_columns_columnsview);
        columns.setColumn(2);
        columns.setRow(1);
        return row;
    }

    /** A columns banner whose server JSON has "cmsTitle": null binds as a shown row with its custom spacing. */
    @Test
    public void columnsRowWithoutATitleShowsWithItsSpacing() {
        CmsBannerColumnsViewHolder row = columnsRow();
        View view = row.itemView;
        CmsColumnsView columns = view.findViewById(IdRes2.cms_item_view_columns_columnsview);
        row.setColumnsView(columns);
        CmsBanner banner = new com.google.gson.Gson().fromJson("{\"cmsTitle\":null,\"cmsSpaceInfo\":{\"backgroundColor\":\"#FFFFFF\","
                + "\"spacingSetting\":\"custom\",\"paddingTop\":10}}", CmsBanner.class);

        row.bind(new CmsBannerData(banner));

        assertEquals(View.VISIBLE, columns.getVisibility());
        assertEquals(context.getResources().getDisplayMetrics().heightPixels * 10 / 100, view.getPaddingTop());
    }

    /** The columns row's tap goes through the merged cms.viewholder.CmsClickListener (kind 0). */
    @Test
    public void columnsRowHandsTheTappedMaterialOn() {
        CmsBannerColumnsViewHolder row = columnsRow();
        CmsColumnsView columns = row.itemView.findViewById(IdRes2.cms_item_view_columns_columnsview);
        for (int i = 0; i < 2; i++) {
            columns.addView(LayoutInflater.from(context).inflate(LayoutRes.cms_item_view_columns_img, columns, false));
        }
        row.setColumnsView(columns);
        CmsBannerMaterial kitchen = material("kitchen", image("k"), 400, 400, true);
        CmsBannerMaterial outdoor = material("outdoor", image("o"), 400, 400, true);
        row.bind(new CmsBannerData(banner(title(true, false), space("default", null, null), kitchen, outdoor)));

        columns.getChildAt(1).performClick();
        assertEquals(1, tapped.size());
        assertSame(outdoor, tapped.get(0));
    }
}
