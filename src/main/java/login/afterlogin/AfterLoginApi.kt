package login.afterlogin

import com.torlanix.data.model.brivanor.VipMemberDataRoot
import retrofit2.http.GET
import retrofit2.http.Path

/** The member calls of the after-login step (our paths: no first-commit file names them). */
interface AfterLoginApi {
    /** The logged-in member's data (member id, name, phone). */
    @GET("webapi/VipMember/GetVipMemberData/{shopId}")
    suspend fun getVipMemberData(@Path("shopId") shopId: Int): VipMemberDataRoot
}
