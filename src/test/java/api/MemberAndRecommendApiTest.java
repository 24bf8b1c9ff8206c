/*
 * Calls each wrapper from Java inside runBlocking, passing the continuation its lambda supplies,
 * so every result comes back as Object and is cast before checking. Tests check both the parsed
 * answer and what the stub server recorded, its request lines and bodies. The server must be up
 * before the Application is created, which the class-level setup ensures. The failure test points
 * the host setting and the shared FTS service at a base path answered only with 404, then restores
 * both in finally, so tests that run later reach the real paths.
 */
package api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import api.coroutines.BrilazaCmsRecommendationSettingFetch;
import api.coroutines.BrilazaI2iRecommendFetch;
import api.coroutines.FetchPxPayPlusUpgradeStatusContinuationKt;
import api.coroutines.FtsApiClient;
import api.coroutines.GetBrilazaRecommendProductsW2iKt;
import api.coroutines.P2iRecommendFetch;
import api.coroutines.ReturnCodeResponse;
import api.coroutines.SellingQtyListFetch;
import api.coroutines.SetDefaultMemberCardContinuationKt;
import api.coroutines.StartUploadMemberPhotoContinuationKt;
import com.torlanix.NyApplication;
import com.torlanix.data.model.brilaza.BrilazaCmsRecommendationSetting;
import com.torlanix.data.model.brilaza.BrilazaRecommendProductResponse;
import com.torlanix.data.model.brilaza.I2iRequestBody;
import com.torlanix.data.model.brilaza.P2iRequestBody;
import com.torlanix.data.model.brilaza.W2iRequestBody;
import com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody;
import com.torlanix.data.model.brivanor.UploadMemberPhotoData;
import com.torlanix.data.model.salepage.SellingQtyListData;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.FtsApiService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launch.AppDriver;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The member-card, member-photo, PX Pay, selling-quantity and Brilaza recommendation wrappers,
 * through the services the Application creates, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAndRecommendApiTest {

    /** Before the Application is created, since it creates the services on the host setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Called only so the shared server exists; the returned handle is not kept, and each test
        // fetches it again through the same call.
        AppDriver.server();
    }

    /**
     * Read from the app's config on each use, so the ids sent and the paths expected match the
     * shop the app runs as.
     */
    private static int shopId() {
        return app.shopconfig.AppConfig.getShopId();
    }

    @Test
    public void memberCallsComeUnwrappedFromTheWebApi() throws Exception {
        // Confirms Robolectric built the app's own Application, whose start-up creates the
        // services that the wrappers call.
        assertTrue(RuntimeEnvironment.getApplication() instanceof NyApplication);
        // Cast to the return-code envelope, so both the return code and the Boolean data can be
        // checked.
        ReturnCodeResponse<?> setDefault = (ReturnCodeResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SetDefaultMemberCardContinuationKt.setDefaultMemberCardContinuation(
                        new MemberDefaultCardSettingRequestBody(shopId(), "TLX-0001-5093"), cont));
        assertEquals("API0001", setDefault.getReturnCode());
        assertEquals(Boolean.TRUE, setDefault.getData());
        // The recorded body shows the card code is serialized under the JSON name
        // MembershipCardCode.
        assertTrue(AppDriver.server().body("POST /webapi/MemberCard/SetDefaultMemberCard").contains("\"MembershipCardCode\":\"TLX-0001-5093\""));

        UploadMemberPhotoData upload = (UploadMemberPhotoData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> StartUploadMemberPhotoContinuationKt.startUploadMemberPhotoContinuation(shopId(), "jpg", cont));
        assertEquals("API0001", upload.getReturnCode());
        // The port is matched with \d+, so any local port passes; the path must carry the shop id
        // and the jpg extension.
        assertTrue(upload.getData().getUploadUrl().matches("http://127\\.0\\.0\\.1:\\d+/member-photo/" + shopId() + "/2741\\.jpg"));
        // A jpg request must come back with image/jpg as the upload form's content type.
        assertEquals("image/jpg", upload.getData().getFields().get("Content-Type"));

        ReturnCodeResponse<?> pxPay = (ReturnCodeResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FetchPxPayPlusUpgradeStatusContinuationKt.fetchPxPayPlusUpgradeStatusContinuation(shopId(), cont));
        // Compared with Boolean.FALSE, so a missing or null data field fails the test.
        assertEquals(Boolean.FALSE, pxPay.getData());
        // The request line shows the shop id travels in the path of a GET.
        assertTrue(AppDriver.server().requests().contains("GET /webapi/PxPay/GetPxPayPlusUpgradeStatus/" + shopId()));
    }

    @Test
    public void brilazaRecommendationsAndSettingComeFromTheFtsService() throws Exception {
        // Unlike the member calls, this fetch gives the parsed setting itself rather than an
        // envelope or a Response.
        BrilazaCmsRecommendationSetting setting = (BrilazaCmsRecommendationSetting) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new BrilazaCmsRecommendationSettingFetch(7).fetch(cont));
        assertTrue(setting.getData().isBrilazaActive());

        // This fetch gives the raw Retrofit Response, so its data is read through body().
        Response<?> i2i = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new BrilazaI2iRecommendFetch(1, 30, "member", "880100", new I2iRequestBody("880100")).fetch(cont));
        BrilazaRecommendProductResponse.Data i2iData = ((BrilazaRecommendProductResponse) i2i.body()).getData();
        assertEquals(Arrays.asList(880101L, 880102L, 880103L), i2iData.getProductIds());
        assertEquals("i2i", i2iData.getMode().getModeId());
        // The sale page id is sent as a quoted JSON string even though it looks numeric.
        assertTrue(AppDriver.server().body("POST /fts/Brilaza/GetRecommendProducts/I2i").contains("\"SalePageId\":\"880100\""));

        // With an empty fourth argument the fetch still returns a parsed body with a title.
        Response<?> p2i = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new P2iRecommendFetch(1, 30, "visitor-guid", "", new P2iRequestBody("visitor-guid", "fvi")).fetch(cont));
        assertEquals("為你推薦", ((BrilazaRecommendProductResponse) p2i.body()).getData().getTitle());

        // Unlike the other two recommendation calls, this one is a top-level suspend function
        // rather than a fetch object.
        Response<?> w2i = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> GetBrilazaRecommendProductsW2iKt.getBrilazaRecommendProductsW2i(shopId(), 1, "2741", "zh-TW",
                        new W2iRequestBody(Collections.singletonList("保溫瓶")), cont));
        assertEquals(4, ((BrilazaRecommendProductResponse) w2i.body()).getData().getProductIds().size());
    }

    /** The SKU ids go to the server comma-joined, with no brackets or spaces. */
    @Test
    public void sellingQuantitiesAreAskedForTheSkuIdsCommaJoined() throws Exception {
        SellingQtyListData quantities = (SellingQtyListData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new SellingQtyListFetch(Arrays.asList(5101, 5102, 5103)).fetch(cont));
        // Comparing the whole body also pins the JSON key and shows that no other field is sent.
        assertEquals("{\"SkuIds\":\"5101,5102,5103\"}", AppDriver.server().body("POST /webapi/SalePage/GetSellingQtyList"));
        assertEquals(3, quantities.getData().size());
        // The second entry checks that a zero selling quantity parses as 0.
        assertEquals(0, quantities.getData().get(1).getSellingQty());
    }

    /**
     * The W2i call hands back the raw response: a failed status comes back to the caller as it is
     * (no body), never thrown.
     */
    @Test
    public void aFailedW2iStatusIsHandedBackNotThrown() throws Exception {
        // Both the host property and the shared service are saved first so finally can put them
        // back.
        String host = System.getProperty("torlanix.host");
        FtsApiService service = FtsApiClient.ftsApiService;
        try {
            // A base path the stub server does not serve: every call is answered 404.
            System.setProperty("torlanix.host", host + "/closed");
            // A new service is created after the property change, because the one in use was built
            // on the old host.
            FtsApiClient.ftsApiService = TorlaNixApiClient.INSTANCE.create(FtsApiService.class);
            Response<?> w2i = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> GetBrilazaRecommendProductsW2iKt.getBrilazaRecommendProductsW2i(shopId(), 1, "2741", "zh-TW",
                            new W2iRequestBody(Collections.singletonList("保溫瓶")), cont));
            assertFalse(w2i.isSuccessful());
            assertEquals(404, w2i.code());
            assertNull(w2i.body());
        } finally {
            // Restored even when an assertion fails, so later tests in the run are not left on the
            // 404-only path.
            System.setProperty("torlanix.host", host);
            FtsApiClient.ftsApiService = service;
        }
    }
}
