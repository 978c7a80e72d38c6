/*
 * Encodes and decodes MessageResponse as two optional, nullable string elements, role and content.
 * Decoding starts both at null, fills whichever elements the decoder reports, and does no
 * missing-field check, so an empty structure becomes MessageResponse(null, null). Encoding leaves
 * out a null field unless the encoder asks for defaults. ChoiceSerializer uses this object for its
 * message element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.usage

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MessageResponseSerializer : GeneratedSerializer<MessageResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("storeline.ardal.ardal.data.groqDto.MessageResponse", this, 2).apply {
            // true marks the element as optional, so its absence is not an error.
            addElement("role", true)
            addElement("content", true)
        }

    /**
     * The nullable wrappers let each element hold an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): MessageResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val decodedValues = decoder.beginStructure(descriptor)
        var decodedContent: String? = null
        var decodedRole: String? = null
        var fieldsProcessed = 0
        var continueDecoding = true
        while (continueDecoding) {
            val decodeElementIndex = decodedValues.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    // An explicit null in the input decodes to null, so role ends up null whether
                    // the key is null or absent.
                    decodedRole = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        decodedRole
                    ) as String?
                    fieldsProcessed = fieldsProcessed or 1
                }

                1 -> {
                    // Content works the same way. When a key repeats, the later string wins, and
                    // the earlier one is passed in as the old value.
                    decodedContent = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        decodedContent
                    ) as String?
                    fieldsProcessed = fieldsProcessed or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodedValues.endStructure(descriptor)
        // Fields that were never reported keep their initial null, which equals the class default.
        return MessageResponse(decodedRole, decodedContent)
    }

    override fun serialize(encoder: Encoder, value: MessageResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: MessageResponse(role = "user") writes only role, unless the encoder asks for
        // defaults, in which case content is also written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.role != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.role)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.content != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.content)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
