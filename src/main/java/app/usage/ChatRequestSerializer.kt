/*
 * Encodes and decodes ChatRequest as a structure with two required elements, messages and model,
 * in that index order. Deserialize takes elements in whatever order the decoder reports them,
 * records each one in a bit mask, and refuses input that lacks either element. Serialize always
 * writes both. The list serializer comes from ChatRequest's companion array, so the indices there
 * and here must stay aligned.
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

public object ChatRequestSerializer : GeneratedSerializer<ChatRequest> {
    /**
     * This getter returns ChatRequest.serializers on each read; index 0 holds the serializer for
     * the message list.
     */
    private val serializers: Array<KSerializer<*>?>
        get() = ChatRequest.serializers

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("storeline.ardal.ardal.data.groqDto.ChatRequest", this, 2).apply {
            // The element name messages maps to the messageDtos property, and false marks the
            // element as not optional.
            addElement("messages", false)
            addElement("model", false)
        }

    /**
     * The !! fails if index 0 of the companion array is ever null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializers[0]!!, String.serializer())

    override fun deserialize(decoder: Decoder): ChatRequest {
        val descriptor: SerialDescriptor = this.descriptor
        val decodedValues = decoder.beginStructure(descriptor)
        var decodedModel: String? = null
        var decodedMessages: List<MessageDto>? = null
        var fieldsProcessed = 0
        var continueDecoding = true
        while (continueDecoding) {
            val decodeElementIndex = decodedValues.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                // Bit 1 records messages. If the key repeats, it is decoded again and the earlier
                // list is passed in as the old value.
                0 -> {
                    decodedMessages = decodedValues.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0]!!,
                        decodedMessages
                    ) as List<MessageDto>
                    fieldsProcessed = fieldsProcessed or 1
                }

                1 -> {
                    decodedModel = decodedValues.decodeStringElement(descriptor, 1)
                    fieldsProcessed = fieldsProcessed or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodedValues.endStructure(descriptor)
        // Both fields are required
        if ((fieldsProcessed and 3) != 3) {
            // Example: if only model is present, the mask is 2, and 2 and 3 gives 2, not 3, so
            // this throws and names messages as missing.
            throwMissingFieldException(fieldsProcessed, 3, descriptor)
        }
        // Both bits are set once the check passes, so neither variable is null here.
        return ChatRequest(decodedMessages!!, decodedModel!!)
    }

    override fun serialize(encoder: Encoder, value: ChatRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            serializers[0] as KSerializer<List<MessageDto>>,
            value.messageDtos
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.model)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
