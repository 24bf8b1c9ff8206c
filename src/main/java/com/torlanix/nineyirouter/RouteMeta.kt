/*
 * Describes one route and starts it. The constructor fields (key, type, name, id, args Bundle,
 * interceptor names, required arguments and optional parent transition info) form the route's
 * identity, and equality, hashing, toString and parceling use exactly these. routeWithCallback
 * hands the route to the NyRouterEngine singleton, and start, navigate, startActivity and launch
 * all end there. configureArgs, withInfo and addModifier run a lambda on the shared argsBuilder
 * and merge its extras into args.
 */
package com.torlanix.nineyirouter

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.IdRes
import app.router.ActivityInfoBuilder
import app.router.AddToCartCoroutine
import com.torlanix.nineyirouter.routeargs.RouteArgument
import routing.RouteType

/**
 * Context, argsBuilder, extraFlags, the animation resources and intent are not parceled. A copy
 * read back from a Parcel has them at their initial values, intent null and no context set.
 */
class RouteMeta : Parcelable {

    val key: String
    val type: RouteType
    val name: String

    val routeId: Int
    val args: Bundle
    val destInterceptors: List<String>
    val argsRequired: List<RouteArgument>
    val parentTransInfo: ParentRouteTransInfo?
    private lateinit var context: Context

    /**
     * One builder per route, reused by every configureArgs call and exposed as a plain field for
     * Java callers.
     */
    @JvmField
    val argsBuilder = ActivityInfoBuilder(0)

    var extraFlags: Int? = null

    var enterAnimRes = -1

    var exitAnimRes = -1

    /**
     * Hands this route to the [NyRouterEngine] singleton, which throws an InitException
     * when the router was not initialized; any failure is logged instead of rethrown.
     */
    @JvmOverloads
    fun routeWithCallback(context: Context, callback: AddToCartCoroutine? = null) {
        try {
            NyRouterEngine.getInstance().startRoute(context, this, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "message = " + e.message, e)
            Log.e(TAG, "engine may not be started yet")
        }
    }

    /** Same as [routeWithCallback], from [context]; nothing opens without a context. */
    fun start(context: Context?, callback: AddToCartCoroutine?) {
        context?.let { routeWithCallback(it, callback) }
    }

    constructor(
        key: String,
        type: RouteType,
        name: String,
        @IdRes id: Int,
        args: Bundle,
        destInterceptors: List<String>,
        argsRequired: List<RouteArgument>,
        parentTransInfo: ParentRouteTransInfo?,
    ) {
        this.key = key
        this.type = type
        this.name = name
        routeId = id
        this.args = args
        this.destInterceptors = destInterceptors
        this.argsRequired = argsRequired
        this.parentTransInfo = parentTransInfo
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // setter
    internal fun setContext(activityContext: Context) {
        context = activityContext
    }

    /**
     * Throws UninitializedPropertyAccessException if setContext was not called first, since
     * context is lateinit.
     */
    internal fun getContext(): Context {
        return context
    }

    fun isUnknownType(): Boolean {
        return type == RouteType.UNKNOWN
    }

    override fun equals(other: Any?): Boolean {
        // Only the eight constructor fields count, so two routes that differ in context, builder
        // state, flags or animations are still equal.
        if (this === other) return true

        if (other !is RouteMeta) {
            return false
        }

        if (key != other.key) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (routeId != other.routeId) {
            return false
        }
        if (args != other.args) {
            return false
        }
        if (destInterceptors != other.destInterceptors) {
            return false
        }
        if (argsRequired != other.argsRequired) {
            return false
        }
        return parentTransInfo == other.parentTransInfo
    }

    /** Same as [configureArgs], with the info builder as receiver. */
    fun withInfo(config: ActivityInfoBuilder.() -> Unit) = configureArgs(config)

    /**
     * Runs the lambda on argsBuilder, then copies the builder's extras, if any, into args with
     * Bundle.putAll, which overwrites keys args already has; with null extras, args is left
     * unchanged. Because the builder is shared, each call merges whatever extras it holds at that
     * point.
     */
    fun configureArgs(lambda: (ActivityInfoBuilder) -> Unit) {
        lambda(argsBuilder)
        argsBuilder.extras?.let {
            args.putAll(it)
        }
    }

    /** Same as [configureArgs]: runs the modifier on this route's builder and merges its extras. */
    fun addModifier(modifier: (ActivityInfoBuilder) -> Unit) = configureArgs(modifier)

    override fun hashCode(): Int {
        // Combines the same eight fields as equals with the usual multiply-by-31 step, with a null
        // parentTransInfo counting as 0, so equal routes hash alike.
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + routeId
        result = 31 * result + args.hashCode()
        result = 31 * result + destInterceptors.hashCode()
        result = 31 * result + argsRequired.hashCode()
        result = 31 * result + (parentTransInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RouteMeta(key=$key, type=$type, name=$name, id=$routeId, args=$args, destInterceptors=$destInterceptors, argsRequired=$argsRequired, parentTransInfo=$parentTransInfo)"
    }

    /**
     * Write order is the read order in the private constructor and must stay in step with it:
     * strings, id, bundle, interceptor list, then a count followed by each RouteArgument, then a
     * 0/1 presence marker before the parent info. For example, two required arguments and no
     * parent info write 2, two argument records, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            writeString(type.name)
            writeString(name)
            writeInt(routeId)
            writeBundle(args)
            writeStringList(destInterceptors)
            writeInt(argsRequired.size)
            argsRequired.forEach {
                it.writeToParcel(this, flags)
            }
            if (parentTransInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parentTransInfo.writeToParcel(this, flags)
            }
        }
    }

    private constructor(parcel: Parcel) {
        // Each !! throws NullPointerException if the parcel holds null where a value is expected.
        key = parcel.readString()!!
        // valueOf throws IllegalArgumentException when the stored name matches no RouteType
        // constant.
        type = RouteType.valueOf(parcel.readString()!!)
        name = parcel.readString()!!
        routeId = parcel.readInt()
        // Uses this class's loader so that parcelable values held in the Bundle can be restored.
        args = parcel.readBundle(RouteMeta::class.java.classLoader)!!
        destInterceptors = parcel.createStringArrayList()!!
        val argsCount = parcel.readInt()
        val list = ArrayList<RouteArgument>(argsCount)
        repeat(argsCount) {
            list.add(RouteArgument.CREATOR.createFromParcel(parcel))
        }
        argsRequired = list

        // 0 is the marker written for a null parentTransInfo.
        if (parcel.readInt() == 0) {
            parentTransInfo = null
        } else {
            parentTransInfo = ParentRouteTransInfo.CREATOR.createFromParcel(parcel)
        }
    }

    class ParcelCreator : Parcelable.Creator<RouteMeta> {
        override fun createFromParcel(source: Parcel): RouteMeta? {
            return RouteMeta(source)
        }

        override fun newArray(size: Int): Array<RouteMeta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteMeta> = ParcelCreator()

        private const val TAG = "RouteMeta"
    }

    /** Same as [start]: opens this route from [context]. */
    fun navigate(context: Context?, callback: AddToCartCoroutine?) = start(context, callback)

    /** Opens this route from [context] (the member zone's dashboard). */
    fun startActivity(context: Context) = routeWithCallback(context, null)

    /** The intent a route built by RouteFactory.create carries (its extras are in [args]). */
    var intent: android.content.Intent? = null

    /** Opens this route from [context] (RouteFactory.create's routes). */
    fun launch(context: Context) = routeWithCallback(context, null)
}
