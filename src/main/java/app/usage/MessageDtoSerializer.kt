/*
 * Encodes and decodes MessageDto as two required string elements, with role at index 0 and content
 * at index 1. Deserialize loops over the indices the decoder reports and marks each one in a bit
 * mask. After closing the structure, it throws if either bit is missing. Serialize writes both
 * strings every time.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.usage

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object MessageDtoSerializer : GeneratedSerializer<MessageDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("storeline.ardal.ardal.data.groqDto.MessageDto", this, 2).apply {
            addElement("role", false)
            addElement("content", false)
        }

    /**
     * Lists the element serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): MessageDto {
        val descriptor: SerialDescriptor = this.descriptor
        val decodedValues = decoder.beginStructure(descriptor)
        var decodedRole: String? = null
        var decodedContent: String? = null
        // Bit 1 marks role and bit 2 marks content, so a value of 3 means both were seen.
        var fieldsProcessed = 0
        var continueDecoding = true
        while (continueDecoding) {
            val decodeElementIndex = decodedValues.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    decodedRole = decodedValues.decodeStringElement(descriptor, 0)
                    fieldsProcessed = fieldsProcessed or 1
                }

                1 -> {
                    decodedContent = decodedValues.decodeStringElement(descriptor, 1)
                    fieldsProcessed = fieldsProcessed or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodedValues.endStructure(descriptor)
        // Both fields are required
        if ((fieldsProcessed and 3) != 3) {
            // Example: input with only role gives a mask of 1, and 1 and 3 gives 1, so this throws
            // and names content as missing.
            throwMissingFieldException(fieldsProcessed, 3, descriptor)
        }
        // Both bits are set once the check passes, so these unwraps cannot hit null.
        return MessageDto(decodedRole!!, decodedContent!!)
    }

    override fun serialize(encoder: Encoder, value: MessageDto) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Elements are written in descriptor index order, with no default check, since neither
        // element is optional.
        compositeEncoder.encodeStringElement(descriptor, 0, value.role)
        compositeEncoder.encodeStringElement(descriptor, 1, value.content)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
