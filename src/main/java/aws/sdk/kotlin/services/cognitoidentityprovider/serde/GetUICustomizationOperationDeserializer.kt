/*
 * Handles GetUiCustomization responses. On failure, throwGetUiCustomizationError reads the error
 * code from the response headers and the payload bytes that were already read. It then picks the
 * matching exception deserializer, attaches error metadata and throws. On success,
 * deserializeGetUICustomizationOperationBody reads the JSON body into a response builder. Both
 * functions work from a payload byte array rather than the live response body.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUiCustomizationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetUiCustomizationError(context: ExecutionContext, call: HttpCall, payload: ByteArray): Nothing {
    // The response is rewrapped around the payload bytes, and the call is copied with only the
    // response replaced, so that later deserializers and metadata can still read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedPayloadCall = call.copy(response = wrappedResponse)

    // If the error document itself cannot be parsed, a generic service exception wrapping the
    // cause is thrown instead, with response metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val exception = CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(exception, wrappedPayloadCall.response, null)
        throw exception
    }

    // The code must match exactly. For example, "TooManyRequestsException" selects that
    // deserializer, while an unrecognised or null code falls to else and yields a generic
    // exception carrying the parsed message.
    val exception = when (errorDetails.code) {
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, wrappedPayloadCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedPayloadCall, payload)
        "OperationNotEnabledException" -> OperationNotEnabledExceptionDeserializer().deserialize(context, wrappedPayloadCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedPayloadCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedPayloadCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedPayloadCall, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so every exception, including the generic
    // one, carries the response and the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Results are written into the caller's builder, and nothing is returned.
 */
internal fun deserializeGetUICustomizationOperationBody(builder: GetUiCustomizationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UICUSTOMIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UICustomization"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UICUSTOMIZATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. Unknown
        // keys go through skipValue, so extra fields are ignored rather than failing.
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The nested structure is read by its own document deserializer from the same
                // deserializer position.
                UICUSTOMIZATION_DESCRIPTOR.index -> builder.uiCustomization = deserializeUiCustomizationTypeDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
