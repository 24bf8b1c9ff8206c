/*
 * Reads a route table XML resource into configs keyed by route pattern. After skipping to the root
 * tag, it walks only the root's direct children. Each route or module element creates a config.
 * Each interceptor or argument element attaches to the most recently added config, so the order of
 * elements in the XML matters. The filled map is wrapped in XmlRouteTable and handed to loadInto.
 * The parser is closed in finally, even when parsing throws.
 */
package app.router

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Xml

import androidx.annotation.XmlRes

import app.router.table.RouteTable

import com.torlanix.nineyirouter.routeargs.NyRouterType
import com.torlanix.nineyirouter.routeargs.RouteArgument

import org.xmlpull.v1.XmlPullParser
import routing.RouteType
import org.xmlpull.v1.XmlPullParserException

/**
 * 路由加载器。
 */
class RouteXmlLoader {

    /**
     * Maps the launchMode XML integer to a mode. Default (-1) stands for no mode given.
     */
    enum class RouteLaunchMode(val value: Int) {
        ClearTop(0),
        ClearTopNewTask(1),
        NewTask(2),
        NewTaskClearTop(3),
        NewTaskClearTask(4),

        Default(-1);

        companion object {
            fun getType(value: Int): RouteLaunchMode {
                // Values with no match fall back to Default. getType(2) returns NewTask, and
                // getType(7) returns Default.
                return values().firstOrNull { it.value == value } ?: Default
            }
        }
    }

    fun loadRoutes(context: Context, @XmlRes routeTable: Int, loadInto: (RouteTable) -> Unit) {
        val resources = context.resources
        val xmlParser = resources.getXml(routeTable)
        val attrs = Xml.asAttributeSet(xmlParser)
        try {
            var type: Int
            // Skips leading events until the root start tag. A document with no element reaches
            // END_DOCUMENT and is rejected just below.
            do {
                type = xmlParser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("no start tag found")
            }

            // Insertion-ordered, so values.last() is the config of the latest new pattern.
            val builders = linkedMapOf<String, MemberCardPrivacyPolicyFragmentConfig>()
            // The lambda's receiver is the parser, so name is the current tag. this@RouteXmlLoader
            // is needed to reach the loader.
            xmlParser.forEachChildElement {
                when (name) {
                    "route" -> {
                        parseRoute(resources, attrs, routeTable, builders, this)
                    }
                    "module" -> {
                        // Handled exactly like route and needs the same name and pattern
                        // attributes.
                        parseRoute(resources, attrs, routeTable, builders, this)
                    }
                    "interceptor" -> {
                        // An interceptor appearing before any route makes last() throw
                        // NoSuchElementException.
                        parseInterceptor(resources, attrs, this@RouteXmlLoader, builders.values.last())
                    }
                    "argument" -> {
                        parseRouteArgument(routeTable, resources, attrs, this@RouteXmlLoader, builders.values.last())
                    }
                }
            }

            // Called once with all routes, only after the whole document has parsed without error.
            loadInto(XmlRouteTable(builders))
        } finally {
            xmlParser.close()
        }
    }

    private fun parseRoute(
            resources: Resources,
            attrs: AttributeSet,
            @XmlRes routeTable: Int,
            builder: HashMap<String, MemberCardPrivacyPolicyFragmentConfig>,
            parser: XmlPullParser
    ) {
        // attrs is a view of the parser's current element. It must be read while the parser sits
        // on this element's start tag, that is, inside the child callback.
        val typedArray = resources.obtainAttributes(attrs, RouteStyleable.NyRoute)

        val name = typedArray.getString(RouteStyleable.NyRoute_android_name)
        if (name == null) {
            typedArray.recycle()
            // Each error path recycles the TypedArray before throwing, because the final recycle
            // below is not reached.
            throw XmlPullParserException("route should have a name")
        }

        val pattern = typedArray.getString(RouteStyleable.NyRoute_patterns)
        if (pattern == null) {
            typedArray.recycle()
            throw XmlPullParserException("route should have a pattern")
        }

        // A missing launchMode attribute reads as -1 and maps to Default.
        val launchMode = RouteLaunchMode.getType(
                typedArray.getInt(RouteStyleable.NyRoute_launchMode, RouteLaunchMode.Default.value)
        )

        var module: String? = null
        var className: String? = null
        var type: RouteType? = null
        var launcherClass: String? = null
        // 0 is an activity, 1 a fragment and 2 a complex route. Any other value, including a
        // missing attribute (-1), leaves type, module, className and launcherClass null.
        val routeType = typedArray.getInt(RouteStyleable.NyRoute_type, -1)
        when (routeType) {
            0 -> {
                type = RouteType.ACTIVITY
                className = name
                module = typedArray.getString(RouteStyleable.NyRoute_module)
                // Without an explicit module, it falls back to the package name of the XML
                // resource. If that lookup fails, module stays null.
                if (module.isNullOrEmpty()) {
                    module = try {
                        resources.getResourcePackageName(routeTable)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                }
            }
            1 -> {
                type = RouteType.FRAGMENT
            }
            2 -> {
                type = RouteType.COMPLEX
                launcherClass = typedArray.getString(RouteStyleable.NyRoute_launcherClass)
                if (launcherClass == null) {
                    typedArray.recycle()
                    // Unlike the other checks, this throws IllegalStateException rather than
                    // XmlPullParserException.
                    throw IllegalStateException("ComplexRoute should indicate a launcher class")
                }
            }
        }

        // A repeated pattern replaces the earlier config. The map keeps the key's original
        // position.
        builder[pattern] = MemberCardPrivacyPolicyFragmentConfig().apply {
            this.name = name
            this.launcherClass = launcherClass
            this.launchMode = launchMode
            this.type = type
            this.module = module
            info = ActivityInfoBuilder().apply {
                this.patterns = pattern
                this.name = className
            }
        }

        typedArray.recycle()
    }

    companion object {
        private fun parseInterceptor(
                resources: Resources,
                attrs: AttributeSet,
                loader: RouteXmlLoader,
                builder: MemberCardPrivacyPolicyFragmentConfig
        ) {
            val typedArray = resources.obtainAttributes(attrs, RouteStyleable.NyInterceptor)

            val name = typedArray.getString(RouteStyleable.NyInterceptor_android_name)
                    ?: run { typedArray.recycle(); throw IllegalArgumentException("Interceptor should indicate a name") }

            // Only the interceptor's name is stored. Nothing here creates or checks the
            // interceptor class.
            builder.interceptors.add(name)

            typedArray.recycle()
        }

        private fun parseRouteArgument(@XmlRes routeTable: Int, resources: Resources, attributes: AttributeSet?,
                                       loader: RouteXmlLoader, builder: MemberCardPrivacyPolicyFragmentConfig) {
            val typedArray = resources.obtainAttributes(attributes, RouteStyleable.NyRouteArgs)
            val argument = createRouteArgument(builder, typedArray, resources, routeTable)

            builder.arguments.add(argument)

            // Only arguments with a default value or marked nullable are also registered on the
            // info through ArgumentPutIn. Required arguments are just listed.
            if (argument.hasDefaultValue || argument.isNullable) {
                builder.withInfo(ArgumentPutIn(argument))
            }

            typedArray.recycle()
        }

        private fun createRouteArgument(builder: MemberCardPrivacyPolicyFragmentConfig, typedArray: TypedArray,
                                        resources: Resources, @XmlRes routeTable: Int): RouteArgument {
            val argumentName: String = typedArray.getString(RouteStyleable.NyRouteArgs_argsName)
                    ?: run { typedArray.recycle(); throw XmlPullParserException("argument should have a name") }
            val nullable = typedArray.getBoolean(RouteStyleable.NyRouteArgs_nullable, false)
            val argumentType = typedArray.getString(RouteStyleable.NyRouteArgs_argsType)
                    ?: run { typedArray.recycle(); throw IllegalArgumentException("argument should have a type") }
            var defaultValue = typedArray.getString(RouteStyleable.NyRouteArgs_android_defaultValue)
            // "@name" is replaced by the owning route's name, which parseRoute set on this config.
            if (defaultValue == "@name") {
                defaultValue = builder.name
            }

            // 解析参数类型
            NyRouterType.fromArgType(argumentType, resources.getResourcePackageName(routeTable))
            return RouteArgument(
                    type = argumentType,
                    module = resources.getResourcePackageName(routeTable),
                    isNullable = nullable,
                    defaultValue = defaultValue,
                    hasDefaultValue = defaultValue != null,
                    name = argumentName
            )
        }

        /**
         * Runs body for each direct child of the element the parser is on. It returns at that
         * element's end tag, leaving the parser there.
         */
        private fun XmlPullParser.forEachChildElement(body: XmlPullParser.() -> Unit) {
            // depth here is still the parser's property, read before the local variable below
            // shadows it. On the root tag at depth 1, childDepth is 2.
            val childDepth = depth + 1

            var depth = 0
            while (true) {
                val type = next()
                // Refreshed for every event except END_DOCUMENT, which keeps the last depth seen.
                if (type != XmlPullParser.END_DOCUMENT) {
                    depth = this.depth
                }
                // An end tag shallower than the children is the parent's own closing tag, for
                // example depth 1 for the root, so the walk ends.
                if (type == XmlPullParser.END_TAG && depth < childDepth) {
                    return
                }
                // Only start tags at child depth trigger body. Deeper descendants at depth 3 or
                // more are read past without a call.
                if (type == XmlPullParser.START_TAG && depth <= childDepth) {
                    this.body()
                }
            }
        }
    }
}
