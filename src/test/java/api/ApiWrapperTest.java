package api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.coroutines.CarrierCodeFetch;
import api.coroutines.GetIsMemberCardForgottenEnableKt;
import api.coroutines.GetShoppingCartItemCountKt;
import api.coroutines.PromotionApi;
import api.coroutines.ShopIntroductionFetch;
import com.torlanix.NyApplication;
import com.torlanix.data.model.brivanor.GetCarrierCodeRoot;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.WebApiService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launch.AppDriver;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The coroutine API wrappers, through the services the Application creates, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiWrapperTest {

    /** Before the Application is created, since it creates the services on the host setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static int shopId() {
        return app.shopconfig.AppConfig.getShopId();
    }

    @Test
    public void cartCountIsAskedForTheShopIdAsAStringOnTheWebApi() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NyApplication);
        Object count = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> GetShoppingCartItemCountKt.getShoppingCartItemCount(shopId(), cont));

        // The server keeps the cart per run: 3 items at the start, more after each add to cart.
        assertTrue(String.valueOf(count), Integer.parseInt((String) count) >= 3);
        assertTrue(AppDriver.server().requests().contains("GET /webapi/ShoppingCart/GetShoppingCartItemCount/" + shopId()));
    }

    @Test
    public void carrierCodeComesUnwrappedAndShopIntroductionComesFromTheCdnService() throws Exception {
        GetCarrierCodeRoot carrier = (GetCarrierCodeRoot) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new CarrierCodeFetch(1).fetch(cont));
        assertEquals("API0001", carrier.getReturnCode());
        assertEquals("/TLX8K2Q", carrier.getData().getCarrierCode());

        retrofit2.Response<?> intro = (retrofit2.Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ShopIntroductionFetch(shopId()).fetch(cont));
        assertEquals("Torlanix Shop", ((ShopInformation) intro.body()).getData().getShopName());
    }

    /** A failed HTTP status is thrown as HttpException, never handed on as an empty answer. */
    @Test
    public void aFailedStatusThrowsHttpException() throws Exception {
        String host = System.getProperty("torlanix.host");
        WebApiService service = PromotionApi.webApiService;
        try {
            // A base path the stub server does not serve: every call is answered 404.
            System.setProperty("torlanix.host", host + "/closed");
            PromotionApi.webApiService = TorlaNixApiClient.INSTANCE.create(WebApiService.class);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> GetIsMemberCardForgottenEnableKt.getIsMemberCardForgottenEnable(7, cont));
            fail("expected HttpException");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        } finally {
            System.setProperty("torlanix.host", host);
            PromotionApi.webApiService = service;
        }
    }
}
