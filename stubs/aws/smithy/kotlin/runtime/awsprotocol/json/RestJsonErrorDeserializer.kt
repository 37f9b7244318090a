// Stand-in for the runtime's JSON error parser: a small working replacement written from its
// callers, reading the body through the JSON deserializer.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Reads the error code and message of a JSON error response. */
object RestJsonErrorDeserializer {
    private val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
    private val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    private val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    private val MESSAGE_UPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(MESSAGE_UPPER_DESCRIPTOR)
    }

    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's __type or code; it is
     * cut at the first ':' and kept after the last '#'. The message is the body's message or
     * Message. A body that is not a JSON object throws.
     */
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        var type: String? = null
        var code: String? = null
        var message: String? = null
        JsonDeserializer(payload ?: ByteArray(0)).deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    TYPE_DESCRIPTOR.index -> type = deserializeString()
                    CODE_DESCRIPTOR.index -> code = deserializeString()
                    MESSAGE_DESCRIPTOR.index, MESSAGE_UPPER_DESCRIPTOR.index -> message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        val headerCode = headers.entries.firstOrNull { it.key.equals("X-Amzn-ErrorType", ignoreCase = true) }?.value
        val errorCode = (headerCode ?: type ?: code)?.substringBefore(':')?.substringAfterLast('#')
        return ErrorDetails(errorCode, message)
    }
}
