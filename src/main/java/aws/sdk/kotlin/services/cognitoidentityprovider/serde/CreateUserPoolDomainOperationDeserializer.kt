/*
 * Turns a CreateUserPoolDomain response body into either a thrown exception or values on a
 * response builder. On error, a code is parsed from the headers and payload, mapped to a specific
 * exception deserializer, given metadata and thrown. On success, the JSON object is walked field
 * by field, known fields are copied, and the nested Routing object goes to its own document
 * deserializer.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolDomainResponse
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

/**
 * Returns Nothing: both the parse-failure path and the normal path end in throw.
 */
internal fun throwCreateUserPoolDomainError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call gets a response rebuilt around the payload bytes, so each exception
    // deserializer below can read the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        // An unparseable body still throws, with metadata from the wrapped response, no error
        // details, and the parse failure as its cause.
        val err = CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", e)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // E.g. code LimitExceededException yields that exception type; an unlisted code falls back to
    // the base exception carrying only the parsed message, and both cases then get metadata below.
    val ex: CognitoIdentityProviderException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FeatureUnavailableInTierException" -> FeatureUnavailableInTierExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotEnabledException" -> OperationNotEnabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateUserPoolDomainOperationBody(builder: CreateUserPoolDomainResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    //CreateUserPoolDomainResponse members
    val CLOUDFRONTDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CloudFrontDomain"))
    val MANAGEDLOGINVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManagedLoginVersion"))
    val ROUTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Routing"))

    // Registering the descriptors gives each one the index that findNextFieldIndex reports when
    // its JSON name is met.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDFRONTDOMAIN_DESCRIPTOR)
        field(MANAGEDLOGINVERSION_DESCRIPTOR)
        field(ROUTING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // For {"CloudFrontDomain":"d","Other":1}, the first key sets cloudFrontDomain, Other
            // is skipped, and null then breaks the loop; keys that are absent leave their builder
            // fields unchanged.
            when(findNextFieldIndex()) {
                CLOUDFRONTDOMAIN_DESCRIPTOR.index -> builder.cloudFrontDomain = deserializeString()
                MANAGEDLOGINVERSION_DESCRIPTOR.index -> builder.managedLoginVersion = deserializeInt()
                // The same deserializer is passed on, so the nested Routing object is read from
                // the current position.
                ROUTING_DESCRIPTOR.index -> builder.routing = deserializeRoutingTypeDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }


}
