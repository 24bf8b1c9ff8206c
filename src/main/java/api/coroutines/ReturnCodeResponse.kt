package api.coroutines

import com.google.gson.annotations.SerializedName

/** The web API's envelope: "API0001" is success; [data] is the payload. */
class ReturnCodeResponse<T>(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: T? = null
)
