/*
 * Serializes a DataHolder's key-value map into a size-limited byte array, and builds a
 * NetworkRequest from capability and transport ids, wrapped in NetworkRequestHolder.
 */
package app.premium

import android.net.NetworkRequest
import android.util.Log
import androidx.compose.foundation.layout.size
import app.work.DATA_TAG
import app.work.DataHolder
import app.work.Logger
import app.work.NetworkRequestHolder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * Layout: two header shorts, the entry count, then each entry as writeValue writes it. An
 * IOException is logged and yields an empty array; the size check's IllegalStateException is not
 * caught and reaches the caller.
 */
fun toByteArray(data: DataHolder): ByteArray {
    return try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
            // Header: magic number and format version
            dataOutputStream.writeShort(-21521)
            dataOutputStream.writeShort(1)
            val keyValueSet = data.values
            dataOutputStream.writeInt(keyValueSet.size)
            for (entry in keyValueSet.entries) {
                val string2 = entry.key
                val any = entry.value
                writeValue(dataOutputStream, string2, any)
            }
            dataOutputStream.flush()
            val size = dataOutputStream.size()
            // The size counts every byte written so far, header included.
            check(size <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
            byteArrayOutputStream.toByteArray()
        }
    } catch (e: IOException) {
        Logger.get().error(DATA_TAG, "Error in Data#toByteArray: ", e)
        ByteArray(0)
    }
}

fun createNetworkRequest(
    capabilities: IntArray,
    transports: IntArray,
): NetworkRequestHolder {
    val builder = NetworkRequest.Builder()
    // A capability the builder rejects is skipped, and the warning is logged only when the
    // logger's minimum level is WARN or lower.
    for (capability in capabilities) {
        try {
            builder.addCapability(capability)
        } catch (e: IllegalArgumentException) {
            val logger = Logger.get()
            if (logger.minimumLevel <= Log.WARN) {
                Log.w(NetworkRequestHolder.TAG, "Ignoring adding capability '$capability'", e)
            }
        }
    }
    // Transport ids are not guarded; a rejected one throws to the caller.
    transports.forEach(builder::addTransportType)
    return NetworkRequestHolder(builder.build())
}
