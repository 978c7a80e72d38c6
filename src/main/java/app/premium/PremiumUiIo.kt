/*
 * Copies size unread bytes from a ktor Buffer into the array at offset and advances the read
 * position past them; with too few unread bytes, EOFException is thrown before any copy.
 */
package app.premium

import io.ktor.utils.io.core.Buffer
import java.io.EOFException

@Throws(EOFException::class)
fun readFullyInto(buffer: Buffer, bytes: ByteArray, offset: Int, size: Int) {
    val mark = buffer.readPosition
    if ((buffer.writePosition - mark) < size) {
        throw EOFException("Not enough bytes to read a byte array of size $size.")
    }
    val chunk = buffer.memory.buffer
    if (!chunk.hasArray() || chunk.isReadOnly) {
        // A duplicate reads without moving the shared buffer's position.
        chunk.duplicate().apply { position(mark) }.get(bytes, offset, size)
    } else {
        System.arraycopy(
            chunk.array(),
            chunk.arrayOffset() + mark,
            bytes,
            offset,
            size
        )
    }
    buffer.discardExact(size)
}
