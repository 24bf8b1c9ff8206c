package androidx.compose.runtime;

import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class HttpRequestHelper {
    /**
     * Each call gets a fresh builder. function1 configures it, and its return value is ignored.
     */
    public static HttpRequestBuilder buildHttpRequest(Function1 function1) {
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        function1.invoke(httpRequestBuilder);
        return httpRequestBuilder;
    }

    /**
     * A null value is written as "null": ("id=", null) gives "id=null".
     */
    public static String concat(String prefix, Object value) {
        return (prefix + value).toString();
    }
}
