/*
 * Writes a CreateUserPoolClient request as JSON bytes. Field descriptors fix each member's wire
 * key, the object descriptor groups them, and serializeStruct opens and closes the object around
 * the listField calls. Each list's elements are written by a closure class that is given the whole
 * request.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolClientRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body from the request's list members. Each list is written only when
 * non-null, by its own closure, so an unset list is left out and an empty one is written as [].
 */
internal fun serializeCreateUserPoolClientOperationBody(context: ExecutionContext, input: CreateUserPoolClientRequest): ByteArray {
    val serializer = JsonSerializer()

    // The wire keys differ from the property names in case, such as "CallbackURLs" for
    // callbackUrls and "LogoutURLs" for logoutUrls, so a key is only correct if it is spelled here
    // exactly.
    val ALLOWEDOAUTHFLOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowedOAuthFlows"))
    val ALLOWEDOAUTHSCOPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowedOAuthScopes"))
    val CALLBACKURLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CallbackURLs"))
    val EXPLICITAUTHFLOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExplicitAuthFlows"))
    val LOGOUTURLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LogoutURLs"))
    val READATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReadAttributes"))
    val SUPPORTEDIDENTITYPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SupportedIdentityProviders"))
    val WRITEATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("WriteAttributes"))

    // Each descriptor passed to listField below is also listed in this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDOAUTHFLOWS_DESCRIPTOR)
        field(ALLOWEDOAUTHSCOPES_DESCRIPTOR)
        field(CALLBACKURLS_DESCRIPTOR)
        field(EXPLICITAUTHFLOWS_DESCRIPTOR)
        field(LOGOUTURLS_DESCRIPTOR)
        field(READATTRIBUTES_DESCRIPTOR)
        field(SUPPORTEDIDENTITYPROVIDERS_DESCRIPTOR)
        field(WRITEATTRIBUTES_DESCRIPTOR)
    }

    // Keys come out in the order these calls run, which the test expects to be this alphabetical
    // order with no whitespace, as its exact string shows.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The let block ignores the unwrapped list and hands the closure the whole input, so the
        // closure reads the member again itself. The null check only decides whether the key
        // appears.
        input.allowedOAuthFlows?.let { listField(ALLOWEDOAUTHFLOWS_DESCRIPTOR, CreateUserPoolClientAllowedOAuthFlowsClosure(input)) }
        input.allowedOAuthScopes?.let { listField(ALLOWEDOAUTHSCOPES_DESCRIPTOR, CreateUserPoolClientAllowedOAuthScopesClosure(input)) }
        input.callbackUrls?.let { listField(CALLBACKURLS_DESCRIPTOR, CreateUserPoolClientCallbackUrlsClosure(input)) }
        input.explicitAuthFlows?.let { listField(EXPLICITAUTHFLOWS_DESCRIPTOR, CreateUserPoolClientExplicitAuthFlowsClosure(input)) }
        input.logoutUrls?.let { listField(LOGOUTURLS_DESCRIPTOR, CreateUserPoolClientLogoutUrlsClosure(input)) }
        input.readAttributes?.let { listField(READATTRIBUTES_DESCRIPTOR, CreateUserPoolClientReadAttributesClosure(input)) }
        input.supportedIdentityProviders?.let { listField(SUPPORTEDIDENTITYPROVIDERS_DESCRIPTOR, CreateUserPoolClientSupportedIdentityProvidersClosure(input)) }
        input.writeAttributes?.let { listField(WRITEATTRIBUTES_DESCRIPTOR, CreateUserPoolClientWriteAttributesClosure(input)) }
    }

    // With every list null the struct has no fields, and the bytes are {}.
    return serializer.toByteArray()
}
