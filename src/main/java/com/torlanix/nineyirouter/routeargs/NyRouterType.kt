/*
 * Maps an argument type name from a route table to an object that turns a written default into a
 * value and stores values in a Bundle. fromArgType picks one of the five basic singletons by name,
 * or else loads the named class and wraps it in ClassType. The chosen type's parse converts a
 * default string, and its put writes a value under a key with the matching Bundle method.
 */
package com.torlanix.nineyirouter.routeargs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * The type of a route argument as written in a route table (argsType): a basic type name, or an
 * enum, Parcelable or Serializable class name (a leading "." is relative to the module package).
 */
sealed class NyRouterType {

    /** Converts a default value written in the route table. */
    abstract fun parse(value: String): Any?

    abstract fun put(bundle: Bundle, key: String, value: Any?)

    /**
     * A null is stored as a String entry under the key, whatever the argument's type; no subclass
     * shown overrides this.
     */
    open fun putNull(bundle: Bundle, key: String) {
        bundle.putString(key, null)
    }

    object StringType : NyRouterType() {
        override fun parse(value: String): Any = value
        override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putString(key, value as String?)
    }

    object IntType : NyRouterType() {
        /**
         * A "0x" prefix is read as hex, so "0x1F" becomes 31; any other text is read as decimal,
         * and malformed text throws NumberFormatException. "reference" types come here too.
         */
        override fun parse(value: String): Any =
            if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
        override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putInt(key, value as Int)
    }

    object LongType : NyRouterType() {
        /**
         * A Kotlin-style suffix is dropped before parsing: "10L" becomes "10" and then 10L.
         */
        override fun parse(value: String): Any = value.removeSuffix("L").toLong()
        override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putLong(key, value as Long)
    }

    object FloatType : NyRouterType() {
        override fun parse(value: String): Any = value.toFloat()
        override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putFloat(key, value as Float)
    }

    object BooleanType : NyRouterType() {
        /**
         * Only the exact text "true" or "false" is accepted; "True" or "1" throws
         * IllegalArgumentException.
         */
        override fun parse(value: String): Any = value.toBooleanStrict()
        override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putBoolean(key, value as Boolean)
    }

    class ClassType(val clazz: Class<*>) : NyRouterType() {
        override fun parse(value: String): Any? {
            // An enum default is matched by constant name, case-sensitively: for an enum with
            // constant RED, "RED" matches and "red" throws.
            if (clazz.isEnum) {
                return clazz.enumConstants!!.firstOrNull { (it as Enum<*>).name == value }
                    ?: throw IllegalArgumentException("$value is not a constant of ${clazz.name}")
            }
            // A class that is not an enum has no text form, so every written default is rejected
            // here.
            throw IllegalArgumentException("${clazz.name} arguments can only default to @null")
        }

        override fun put(bundle: Bundle, key: String, value: Any?) {
            // The runtime value decides the Bundle method. Parcelable is checked first, so an
            // object that is both goes in as Parcelable, and enum constants take the Serializable
            // branch.
            when (value) {
                null -> bundle.putString(key, null)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("${clazz.name} is neither Parcelable nor Serializable")
            }
        }
    }

    companion object {
        /**
         * Resolves a type name; throws IllegalArgumentException for an unknown name so a wrong
         * route table fails when it is loaded.
         */
        @JvmStatic
        fun fromArgType(type: String, module: String?): NyRouterType = when (type) {
            "string" -> StringType
            "integer", "int", "reference" -> IntType
            "long" -> LongType
            "float" -> FloatType
            "boolean" -> BooleanType
            else -> {
                // A leading dot is joined to the module: module "com.example" with ".Foo" gives
                // "com.example.Foo". With a null module the dotted name is tried as it is, and
                // Class.forName then fails.
                val className = if (type.startsWith(".") && module != null) module + type else type
                val clazz = try {
                    Class.forName(className)
                } catch (e: ClassNotFoundException) {
                    throw IllegalArgumentException("unknown argument type $type", e)
                }
                // Only classes a Bundle can hold are accepted, and enums pass this check. The
                // error is thrown while the table is being read, not later when a value is put.
                if (!clazz.isEnum && !Parcelable::class.java.isAssignableFrom(clazz) &&
                    !Serializable::class.java.isAssignableFrom(clazz)
                ) {
                    throw IllegalArgumentException("$type cannot be put in a bundle")
                }
                ClassType(clazz)
            }
        }
    }
}
