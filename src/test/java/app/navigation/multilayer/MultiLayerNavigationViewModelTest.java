package app.navigation.multilayer;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.navigation.layer.FirstLayer;
import app.prefs.AnalyticsEventBuilder;
import app.sidebar.SidebarCache;
import app.sidebar.SidebarRepo;
import app.sidebar.entry.SidebarEntry;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The multilayer side menu's own first layer: the shop's module sections in the shop's order, a
 * section only with entries, the about rows last; a menu opened again starts from the layer it
 * showed while the choice made there is still one of its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiLayerNavigationViewModelTest {

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SidebarCache.INSTANCE.setFirstLayer(null);
        modules().edit().clear().apply();
    }

    private SharedPreferences modules() {
        return context.getSharedPreferences("com.torlanix.shopmodules", Context.MODE_PRIVATE);
    }

    /** The view model as the multilayer side menu builds it. */
    private MultiLayerNavigationViewModel viewModel() {
        AnalyticsEventBuilder pxPrefs = AnalyticsEventBuilder.get(context);
        return new MultiLayerNavigationViewModel(new SidebarRepo(pxPrefs), pxPrefs, new DetailState(new SidebarEntryFactory(context)));
    }

    private static List<String> titles(FirstLayer layer) {
        List<String> out = new ArrayList<>();
        for (SidebarEntry entry : layer.getItems()) {
            if (entry instanceof SidebarEntry.SectionHeader) out.add("# " + ((SidebarEntry.SectionHeader) entry).getTitle());
            else if (entry instanceof SidebarEntry.SidebarLink) out.add(((SidebarEntry.SidebarLink) entry).getTitle());
            else out.add(((SidebarEntry.ItemTypeEntry) entry).getTitle());
        }
        return out;
    }

    @Test
    public void sectionsFollowTheShopsModulesAndASectionWithoutEntriesHasNoTitle() {
        MultiLayerNavigationViewModel none = viewModel();
        none.refresh(false, false);
        assertEquals(Arrays.asList("# About", "About us", "Settings"), titles(none.getFirstLayerLiveData().getValue()));

        SidebarCache.INSTANCE.setFirstLayer(null);
        modules().edit().putBoolean("PhysicalStore", true).putBoolean("Video", true).putBoolean("FacebookPage", true).apply();
        MultiLayerNavigationViewModel some = viewModel();
        some.refresh(false, false);
        FirstLayer layer = some.getFirstLayerLiveData().getValue();
        assertEquals(Arrays.asList("# Store", "Our stores", "# Recommended", "Videos", "Fan page", "# About", "About us", "Settings"), titles(layer));
        // Without the web-page switch the fan page opens the fan-page screen.
        assertEquals("com.torlanix.fanpage.FanPageFragment", ((SidebarEntry.SidebarLink) layer.getItems().get(4)).getItem().getNavigateName());
    }

    @Test
    public void aReopenedMenuKeepsItsLayerWhileTheChoiceIsStillOneOfItsEntries() {
        modules().edit().putBoolean("PhysicalStore", true).apply();
        MultiLayerNavigationViewModel first = viewModel();
        first.refresh(false, false);
        SidebarEntry.SidebarLink stores = (SidebarEntry.SidebarLink) first.getFirstLayerLiveData().getValue().getItems().get(1);
        first.setFirstLayer(null, stores);

        MultiLayerNavigationViewModel reopened = viewModel();
        reopened.refresh(false, false);
        assertSame(SidebarCache.INSTANCE.getFirstLayer(), reopened.getFirstLayerLiveData().getValue());
        assertSame(stores, reopened.getFirstLayerLiveData().getValue().getSelected());

        // A choice that is not among the entries: the layer is built afresh, with no choice.
        first.setFirstLayer(null, new SidebarEntry.SidebarLink("Gone", stores.getItem()));
        MultiLayerNavigationViewModel rebuilt = viewModel();
        rebuilt.refresh(false, false);
        assertNull(rebuilt.getFirstLayerLiveData().getValue().getSelected());
        assertEquals("Our stores", titles(rebuilt.getFirstLayerLiveData().getValue()).get(1));
    }
}
