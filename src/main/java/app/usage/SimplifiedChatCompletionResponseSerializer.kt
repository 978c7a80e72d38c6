/*
 * Encodes and decodes SimplifiedChatCompletionResponse as four elements: id and model are required
 * strings, choices is an optional list, and usage is an optional, nullable object. Deserialize
 * collects elements in any order using a bit mask, throws if id or model is absent, and turns an
 * absent choices into an empty list. Serialize always writes id and model, and writes choices or
 * usage only when they differ from their defaults or the encoder asks for defaults. The choices
 * serializer is read from the companion array at index 2.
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
import kotlinx.serialization.internal.throwMissingFieldException

public object SimplifiedChatCompletionResponseSerializer : GeneratedSerializer<SimplifiedChatCompletionResponse> {
    /**
     * Reads the companion array on each access, and only index 2 is used here.
     */
    private val serializers: Array<KSerializer<*>?>
        get() = SimplifiedChatCompletionResponse.serializers

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "storeline.ardal.ardal.data.groqDto.SimplifiedChatCompletionResponse",
            this,
            4
        ).apply {
            addElement("id", false)
            addElement("model", false)
            addElement("choices", true)
            addElement("usage", true)
        }

    /**
     * The !! requires slot 2 of the companion array to be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            serializers[2]!!,
            UsageSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): SimplifiedChatCompletionResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val decodedValues = decoder.beginStructure(descriptor)
        var decodedModel: String? = null
        var decodedChoices: List<Choice>? = null
        var decodedUsage: Usage? = null
        var decodedId: String? = null
        // Bits 1, 2, 4 and 8 mark id, model, choices and usage, in that order.
        var fieldsProcessed = 0
        var continueDecoding = true
        while (continueDecoding) {
            val decodeElementIndex = decodedValues.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    decodedId = decodedValues.decodeStringElement(descriptor, 0)
                    fieldsProcessed = fieldsProcessed or 1
                }

                1 -> {
                    decodedModel = decodedValues.decodeStringElement(descriptor, 1)
                    fieldsProcessed = fieldsProcessed or 2
                }

                2 -> {
                    // The list serializer decodes each element of choices with ChoiceSerializer.
                    decodedChoices =
                        decodedValues.decodeSerializableElement(
                            descriptor,
                            2,
                            serializers[2]!!,
                            decodedChoices
                        ) as List<Choice>
                    fieldsProcessed = fieldsProcessed or 4
                }

                3 -> {
                    // An explicit null and an absent usage both leave decodedUsage as null.
                    decodedUsage =
                        decodedValues.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            UsageSerializer,
                            decodedUsage
                        )
                    fieldsProcessed = fieldsProcessed or 8
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodedValues.endStructure(descriptor)
        // id and model are required
        if ((fieldsProcessed and 3) != 3) {
            // Example: a body with only id and choices gives a mask of 5, and 5 and 3 gives 1, so
            // this throws and names model as missing.
            throwMissingFieldException(fieldsProcessed, 3, descriptor)
        }
        // Choices falls back to emptyList when bit 4 is clear, matching the constructor default.
        // When bit 4 is set, the decoded list is used.
        return SimplifiedChatCompletionResponse(
            decodedId!!,
            decodedModel!!,
            if ((fieldsProcessed and 4) == 0) emptyList() else decodedChoices!!,
            decodedUsage
        )
    }

    override fun serialize(encoder: Encoder, value: SimplifiedChatCompletionResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.model)
        // The comparison with an empty list is by equality, so any non-empty choices list is
        // written. An empty list is written only if the encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.choices != emptyList<Choice>()
        ) {
            @Suppress("UNCHECKED_CAST")
            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                serializers[2] as KSerializer<List<Choice>>,
                value.choices
            )
        }
        // Usage follows the same rule, with null as its default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.usage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, UsageSerializer, value.usage)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
