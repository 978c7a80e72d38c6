/*
 * Encodes and decodes Choice as three optional, nullable elements: index, message and
 * finish_reason. Decoding starts every field at null and fills only the elements the decoder
 * reports, so absent keys keep null, and unknown indices throw. Encoding writes an element only
 * when it is non-null or when the encoder asks for defaults, so null fields are normally left out.
 * The message element is delegated to MessageResponseSerializer.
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

public object ChoiceSerializer : GeneratedSerializer<Choice> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("storeline.ardal.ardal.data.groqDto.Choice", this, 3).apply {
            addElement("index", true)
            addElement("message", true)
            // The serial name finish_reason maps to the finishReason property.
            addElement("finish_reason", true)
        }

    /**
     * Each child serializer is wrapped as nullable to match the nullable properties, in descriptor
     * index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer().nullable,
            MessageResponseSerializer.nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): Choice {
        val descriptor: SerialDescriptor = this.descriptor
        val decodedValues = decoder.beginStructure(descriptor)
        var decodedFinishReason: String? = null
        var decodedIndex: Int? = null
        var decodedMessage: MessageResponse? = null
        var fieldsProcessed = 0
        var continueDecoding = true
        // Reads element indices until the decoder reports the end of the structure with -1.
        while (continueDecoding) {
            val decodeElementIndex = decodedValues.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    // An explicit null in the input decodes to null, and for a repeated key the
                    // previous value is passed in as the old value.
                    decodedIndex = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        decodedIndex
                    ) as Int?
                    fieldsProcessed = fieldsProcessed or 1
                }

                1 -> {
                    // A nested message object is decoded by MessageResponseSerializer, so its own
                    // absent keys also become nulls.
                    decodedMessage = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        MessageResponseSerializer,
                        decodedMessage
                    ) as MessageResponse?
                    fieldsProcessed = fieldsProcessed or 2
                }

                2 -> {
                    decodedFinishReason = decodedValues.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        decodedFinishReason
                    ) as String?
                    fieldsProcessed = fieldsProcessed or 4
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodedValues.endStructure(descriptor)
        // There is no missing-field check because every element is optional, so an empty structure
        // yields Choice(null, null, null).
        return Choice(decodedIndex, decodedMessage, decodedFinishReason)
    }

    override fun serialize(encoder: Encoder, value: Choice) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: an index of 0 is non-null, so it is written. A null index is written only if
        // the encoder asks for default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.index != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.index)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                MessageResponseSerializer,
                value.message
            )
        }
        // finish_reason follows the same rule, so a null reason is left out of the output unless
        // defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.finishReason != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.finishReason)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
