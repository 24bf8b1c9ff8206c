package api.coroutines

import com.google.gson.annotations.SerializedName

/** A referee's (shop employee's) profile as the web API returns it. */
class AppRefereeProfile(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(@SerializedName("EmployeeProfile") val employeeProfile: EmployeeProfile? = null)

    class EmployeeProfile(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("ScanCodeUrl") val scanCodeUrl: String? = null,
        /** The employee's referral code (the member zone's referee row). */
        @SerializedName("Code") val code: String? = null,
    )
}
