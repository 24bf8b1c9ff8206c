package com.torlanix.data.model.cms;

import com.torlanix.data.model.cms.model.CmsModuleWrapper;
import com.torlanix.data.model.cms.model.CmsPageResponse;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsHeaderA;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.CmsApiService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launch.AppDriver;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page's CMS data as the stub server sends it, read into the modules the home page shows. */
@RunWith(RobolectricTestRunner.class)
public class CmsPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void mainPageDataReadsIntoHeaderAndBannerModulesInServerOrder() throws Exception {
        CmsApiService service = TorlaNixApiClient.INSTANCE.create(CmsApiService.class);
        Response<CmsPageResponse> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.getCmsPageData(1, "MainPage", null, continuation));

        assertTrue(response.isSuccessful());
        List<CmsModuleWrapper<?>> modules = response.body().toModuleWrappers(TorlaNixApiClient.INSTANCE.getGson());
        assertEquals(CmsModuleEnum.HeaderA, modules.get(0).getModuleType());
        assertEquals("Welcome to Torlanix Shop", ((CmsHeaderA) modules.get(0).getData()).getTitle());
        CmsBanner banner = (CmsBanner) modules.get(1).getData();
        assertEquals(CmsModuleEnum.BannerA, modules.get(1).getModuleType());
        assertEquals("https://shop.torlanix.test/v2/promotion/3001", banner.getCmsBannerMaterial().get(0).getNaviTargetUrl());
        assertTrue(banner.getCmsTitle().isTurnOn());
    }
}
