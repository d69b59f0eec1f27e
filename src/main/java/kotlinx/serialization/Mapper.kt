/*
 * Mapper is a serial format whose module defaults to EmptyModule, and its companion holds one
 * shared instance, b. InMapper and InNullableMapper read tagged values from the string-keyed map f
 * and give e as their context. OutMapper and OutNullableMapper add nothing to NamedValueEncoder.
 */
package kotlinx.serialization

import kotlinx.serialization.modules.EmptyModule
import kotlinx.serialization.modules.SerialModule

public class Mapper(context: SerialModule = EmptyModule) : AbstractSerialFormat(context) {

    public companion object {
        private val b = Mapper()
    }

    // Reads the tagged values from the map [f]
    inner class InMapper protected constructor() : NamedValueDecoder() {
        private lateinit var e: SerialModule
        private lateinit var f: Map<String, Any>
        override val context: SerialModule
            get() = e

        override fun d(desc: SerialDescriptor): Int =
            O(f0("size"))

        /**
         * Throws NoSuchElementException when the tag is not a key of the map.
         */
        override fun U(tag: String): Any =
            f.getValue(tag)
    }

    // Reads the tagged values from the map [f], which may hold nulls
    inner class InNullableMapper protected constructor() : NamedValueDecoder() {
        private lateinit var e: SerialModule
        private lateinit var f: Map<String, Any?>
        override val context: SerialModule
            get() = e

        override fun d(desc: SerialDescriptor): Int =
            O(f0("size"))

        /**
         * True when the tag is absent or maps to a non-null value, and false only for a key that
         * is present with null.
         */
        override fun Q(tag: String): Boolean =
            !f.containsKey(tag) || f.getValue(tag) != null

        /**
         * Throws NoSuchElementException for a missing tag and NullPointerException for a null
         * value.
         */
        override fun U(tag: String): Any =
            f.getValue(tag)!!
    }

    inner class OutMapper : NamedValueEncoder() {

    }

    inner class OutNullableMapper : NamedValueEncoder() {

    }

}
