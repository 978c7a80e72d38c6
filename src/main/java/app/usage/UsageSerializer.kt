/*
 * Encodes and decodes Usage as two optional, nullable integer elements, total_tokens and
 * completion_tokens, which map to totalTokens and completionTokens. Decoding fills only the
 * elements the decoder reports and requires none of them, so an empty structure becomes
 * Usage(null, null), while an unknown index throws UnknownFieldException. Encoding leaves out a
 * null count unless the encoder asks for defaults. SimplifiedChatCompletionResponseSerializer uses
 * this object for its usage element.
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

public object UsageSerializer : GeneratedSerializer<Usage> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("storeline.ardal.ardal.data.groqDto.Usage", this, 2).apply {
            // The serial names use underscores, while the properties use camel case.
            addElement("total_tokens", true)
            addElement("completion_tokens", true)
        }

    /**
     * Both children are nullable Int serializers, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): Usage {
        val descriptor: SerialDescriptor = this.descriptor
        val decodedValues = decoder.beginStructure(descriptor)
        var decodedTotalTokens: Int? = null
        var decodedCompletionTokens: Int? = null
        var fieldsProcessed = 0
        var continueDecoding = true
        while (continueDecoding) {
            val decodeElementIndex = decodedValues.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    // An explicit null and an absent key both leave the count null.
                    decodedTotalTokens = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        decodedTotalTokens
                    ) as Int?
                    fieldsProcessed = fieldsProcessed or 1
                }

                1 -> {
                    // A repeated key is decoded again, and the later Int replaces the earlier one.
                    decodedCompletionTokens = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Int.serializer(),
                        decodedCompletionTokens
                    ) as Int?
                    fieldsProcessed = fieldsProcessed or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodedValues.endStructure(descriptor)
        // No missing-field check follows, since both elements are optional.
        return Usage(decodedTotalTokens, decodedCompletionTokens)
    }

    override fun serialize(encoder: Encoder, value: Usage) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: Usage(totalTokens = 42) writes total_tokens as 42 and, with defaults off,
        // leaves completion_tokens out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.totalTokens != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.totalTokens)
        }
        // A count of zero is non-null, so it is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.completionTokens != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.completionTokens)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
