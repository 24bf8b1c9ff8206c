/*
 * Exposes the route table XML's styleable arrays and attribute indexes, each copied from
 * com.torlanix.R.styleable when the class is initialized. Each int[] lists one element's attribute
 * ids, and each Name_attribute int is that attribute's position in its array. That position is the
 * index used to read the attribute from a TypedArray obtained with the array.
 */
package app.router;

/**
 * Attribute indexes of the route table XML elements (res/values/attrs_router.xml).
 */
public class RouteStyleable {
    public static int[] NyRoute = com.torlanix.R.styleable.NyRoute;
    public static int NyRoute_android_name = com.torlanix.R.styleable.NyRoute_android_name;
    public static int NyRoute_patterns = com.torlanix.R.styleable.NyRoute_patterns;
    public static int NyRoute_type = com.torlanix.R.styleable.NyRoute_type;
    public static int NyRoute_module = com.torlanix.R.styleable.NyRoute_module;
    public static int NyRoute_launcherClass = com.torlanix.R.styleable.NyRoute_launcherClass;
    public static int NyRoute_launchMode = com.torlanix.R.styleable.NyRoute_launchMode;

    /**
     * Interceptor elements carry only android:name.
     */
    public static int[] NyInterceptor = com.torlanix.R.styleable.NyInterceptor;
    public static int NyInterceptor_android_name = com.torlanix.R.styleable.NyInterceptor_android_name;

    /**
     * Argument elements carry a name, a type, nullability and a default value.
     */
    public static int[] NyRouteArgs = com.torlanix.R.styleable.NyRouteArgs;
    public static int NyRouteArgs_argsName = com.torlanix.R.styleable.NyRouteArgs_argsName;
    public static int NyRouteArgs_argsType = com.torlanix.R.styleable.NyRouteArgs_argsType;
    public static int NyRouteArgs_nullable = com.torlanix.R.styleable.NyRouteArgs_nullable;
    public static int NyRouteArgs_android_defaultValue = com.torlanix.R.styleable.NyRouteArgs_android_defaultValue;
}
