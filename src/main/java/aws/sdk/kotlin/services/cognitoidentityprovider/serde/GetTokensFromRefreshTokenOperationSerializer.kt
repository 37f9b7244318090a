/*
 * Turns a GetTokensFromRefreshTokenRequest into a JSON request body. Field descriptors name each
 * JSON key and its kind, an object descriptor groups them, and the serializer writes one JSON
 * object holding only the request properties that are non-null, then returns its bytes. The
 * context parameter is not read.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetTokensFromRefreshTokenRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetTokensFromRefreshTokenOperationBody(context: ExecutionContext, input: GetTokensFromRefreshTokenRequest): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor pairs a serial kind with the JSON key, and the key text is written as given,
    // so renaming it changes the wire format.
    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
    val CLIENTMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ClientMetadata"))
    val CLIENTSECRET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientSecret"))
    val DEVICEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceKey"))
    val REFRESHTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RefreshToken"))

    // The object descriptor must list every field descriptor later passed to field or mapField
    // inside serializeStruct.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTID_DESCRIPTOR)
        field(CLIENTMETADATA_DESCRIPTOR)
        field(CLIENTSECRET_DESCRIPTOR)
        field(DEVICEKEY_DESCRIPTOR)
        field(REFRESHTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, not written as JSON null, so a request with every property
        // null produces an empty object.
        input.clientId?.let { field(CLIENTID_DESCRIPTOR, it) }
        // A non-null but empty metadata map still emits "ClientMetadata" as an empty object.
        // Entries are written in the map's own iteration order.
        input.clientMetadata?.let { metadata ->
            mapField(CLIENTMETADATA_DESCRIPTOR) {
                for ((key, value) in metadata) {
                    entry(key, value)
                }
            }}
        input.clientSecret?.let { field(CLIENTSECRET_DESCRIPTOR, it) }
        input.deviceKey?.let { field(DEVICEKEY_DESCRIPTOR, it) }
        input.refreshToken?.let { field(REFRESHTOKEN_DESCRIPTOR, it) }
    }

    // Called only after serializeStruct has closed the object, so the bytes hold one complete JSON
    // document.
    return serializer.toByteArray()
}
