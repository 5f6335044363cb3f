/*
 * Wraps an Android Bundle of named values behind typed getters. A missing key reads as null, or as
 * the given default for booleans and ints. Values are gathered through Builder and turned into
 * bytes and back with a Parcel, so they can be stored in a database column.
 */
package zuper.libraries.data_room.db.upload

import android.os.Bundle
import android.os.Parcel

/**
 * The extras of an upload request: named values kept with the request and stored in
 * upload_request.extras as bytes.
 */
class ExtrasConverter private constructor(private val bundle: Bundle) {

    fun getString(key: String): String? = bundle.getString(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = bundle.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = bundle.getInt(key, defaultValue)

    fun getDoubleArray(key: String): DoubleArray? = bundle.getDoubleArray(key)

    class Builder {
        private val bundle = Bundle()

        fun putString(key: String, value: String?) = apply { bundle.putString(key, value) }

        fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }

        fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }

        fun putDoubleArray(key: String, value: DoubleArray?) = apply { bundle.putDoubleArray(key, value) }

        // build hands the new instance a copy of the builder's Bundle, so later put calls on the
        // builder do not change an instance already built.
        fun build() = ExtrasConverter(Bundle(bundle))
    }

    companion object {
        @JvmField
        val EMPTY = ExtrasConverter(Bundle())

        @JvmStatic
        fun toBytes(extras: ExtrasConverter): ByteArray {
            val parcel = Parcel.obtain()
            try {
                parcel.writeBundle(extras.bundle)
                return parcel.marshall()
            } finally {
                // recycle in finally returns the Parcel to the pool even when marshalling throws.
                parcel.recycle()
            }
        }

        @JvmStatic
        fun fromBytes(bytes: ByteArray?): ExtrasConverter {
            // A null or empty byte array yields the shared EMPTY instance without obtaining a
            // Parcel.
            if (bytes == null || bytes.isEmpty()) return EMPTY
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the read position at the end of the data, so the position is
                // reset to 0 before the Bundle is read back.
                parcel.setDataPosition(0)
                return ExtrasConverter(parcel.readBundle(ExtrasConverter::class.java.classLoader) ?: Bundle())
            } finally {
                parcel.recycle()
            }
        }
    }
}
