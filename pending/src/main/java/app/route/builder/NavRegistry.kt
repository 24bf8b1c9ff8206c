/*
 * Describes one route destination and turns it into a RouteDestination. The description is filled
 * either by setting its properties directly or by loadEntry, which reads a RouteDefinition. For a
 * non-fragment args class, loadEntry uses reflection to check that the class has a companion with
 * a @JvmStatic fromBundle function, and for a data class it turns each constructor parameter into
 * a RouteArgument. build then checks the arguments and writes parsed defaults into a private
 * Bundle. It requires key and name, then copies the arguments and interceptors onto the new
 * destination, so key and name must be set before build runs.
 */
package app.route.builder

import android.os.Bundle
import app.destination.DestinationType
import app.routeannotation.RouteArgAnnotation
import app.router.RouteAnimated
import app.router.RouteDefinition
import app.router.RouteDestination
import app.router.RouterConstants
import app.router.FragmentRouteTarget
import com.torlanix.nineyirouter.routeargs.RouteArgument
import com.torlanix.nineyirouter.routeargs.RouteArgumentType
import kotlin.reflect.KClass
import kotlin.reflect.full.functions

class NavRegistry(val packageName: String, val type: DestinationType) {
    /**
     * build throws if this is still null; loadEntry copies it from the entry's key.
     */
    var key: String? = null
    var name: String? = null
    /**
     * Stays -1, as does titleId, unless loadEntry reads values from a RouteAnimated entry; build
     * passes both through unchanged.
     */
    var animId: Int = -1
    var titleId: Int = -1
    /**
     * Only loadEntry appends here, so calling it twice adds a second copy of each argument.
     */
    private val arguments: MutableList<RouteArgument> = mutableListOf()
    /**
     * build stores each default value it parses under the argument's key.
     */
    private val bundle: Bundle = Bundle()
    /**
     * loadEntry replaces this list whole, while build copies it item by item in order.
     */
    var interceptors: List<String> = listOf()

    fun build(): RouteDestination {
        arguments.forEach {
            if (it.hasDefault) {
                var defaultValue: String? = null
                if (it.hasDefault) {
                    // The literal "@null" means an explicit null default, so defaultValue stays
                    // null and the parse step is skipped.
                    if (it.defaultValue != "@null") {
                        defaultValue = it.defaultValue
                    }
                }

                val type = it.type
                val packageName = it.packageName
                val key = it.key

                if (defaultValue != null) {
                    val routeType = RouteArgumentType.of(type, packageName)
                    val value = routeType.parse(defaultValue)
                    // The value is put even when parse returns null; that case then falls through
                    // to the required/nullable check below.
                    routeType.put(bundle, key, value)

                    if (value != null) {
                        // This skips only to the next argument; it does not leave build.
                        return@forEach
                    }
                }

                // Without a parsed default, only a required argument of a nullable type may fall back to the type's default
                if (it.required && RouteArgumentType.of(type, packageName).nullable) {
                    RouteArgumentType.of(type, packageName).putDefault(bundle, key)
                } else {
                    // Throwing here stops build before key and name are checked, so an argument
                    // error is reported first.
                    throw IllegalArgumentException("$key is required")
                }
            }
        }

        val key = this.key ?: throw IllegalArgumentException("destination should have a key")
        val type = this.type
        val name = this.name ?: throw IllegalArgumentException("destination should have a name")
        // Every destination built here gets RouterConstants.routingExternal as its route.
        val routing = RouterConstants.routingExternal

        // The fifth positional argument is passed as null.
        return RouteDestination(
            key = key,
            type = type,
            name = name,
            route = routing,
            null,
            titleId = titleId,
            animId = animId
        ).also { it ->
            this.arguments.forEach { arg ->
                it.arguments.add(arg)
            }
            // The destination's list is added to, not replaced, so any interceptors it already
            // holds are kept ahead of these.
            this.interceptors.forEach { interceptor ->
                it.interceptors.add(interceptor)
            }
        }
    }

    fun loadEntry(target: String, entry: RouteDefinition) {
        key = entry.key
        name = target

        // With FragmentRouteTarget as the args class, reflection is skipped entirely and no
        // arguments are added.
        if (entry.argsClass != FragmentRouteTarget::class) {
            val companion = entry.argsClass.nestedClasses.firstOrNull { it.isCompanion } ?: throw Exception("Can't find Companion in ${entry.argsClass.simpleName}, RouteArgs need to manually declare @JvmStatic \"fromBundle\" function in companion object")

            val fromBundle = companion.functions.firstOrNull { it.name == "fromBundle" } ?: throw Exception("RouteArgs need to manually implement \"fromBundle\" function in companion object")
            // The annotation is matched by its simple name, ignoring case, rather than by its
            // class.
            fromBundle.annotations.firstOrNull { "JvmStatic".equals(it.annotationClass.simpleName, true) }
                ?: throw Exception("RouteArgs fromBundle function need to add @JvmStatic annotation, and need to return self")

            // Each primary constructor parameter of a data class becomes a route argument
            if (entry.argsClass.isData) {
                // Kotlin reflection names constructors "<init>", so this takes the first
                // constructor listed. map is called only for the add it performs; its result is
                // dropped.
                entry.argsClass.constructors.firstOrNull { it.name.contains("<init>") }?.parameters?.map { param ->
                    val routeAnnotation = param.annotations.firstOrNull { it is RouteArgAnnotation }
                    arguments.add(
                        RouteArgBuilder(packageName).apply {
                            name = param.name ?: throw Exception("args should have a name")
                            // The classifier is cast to KClass, so a parameter typed by a type
                            // parameter would throw ClassCastException. The Java class is mapped
                            // to a type name through RouteArgumentType.forClass.
                            type = RouteArgumentType.forClass((param.type.classifier as KClass<*>).java).typeName()
                            // For example, a parameter declared as id: String? gives nullable =
                            // true.
                            nullable = param.type.isMarkedNullable
                            // Because this is always null, every argument added by loadEntry has
                            // hasDefault false, and build's default handling skips it.
                            defaultValue = null
                        }.run {
                            // Inside run, type, nullable, defaultValue and name come from the
                            // RouteArgBuilder receiver. packageName is NavRegistry's own, because
                            // RouteArgBuilder keeps it only as a constructor parameter. required
                            // is taken from the nullability, so String? becomes required and
                            // String does not.
                            RouteArgument(
                                type = type ?: throw Exception("route args should have a type"),
                                packageName = packageName,
                                required = nullable,
                                defaultValue = defaultValue,
                                hasDefault = defaultValue != null,
                                key = name ?: throw Exception("route args should have a name")
                            )
                        }
                    )
                }
            }
        }

        // Entries that are not RouteAnimated leave titleId and animId at -1.
        if (entry is RouteAnimated) {
            titleId = entry.titleId
            animId = entry.animId
        }
        interceptors = entry.interceptors
    }
}
