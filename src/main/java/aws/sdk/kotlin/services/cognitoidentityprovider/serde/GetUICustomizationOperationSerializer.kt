/*
 * Builds the JSON body for a GetUiCustomization request from its ClientId and UserPoolId, writing
 * each only when non-null, and returns the bytes. The context parameter is not read.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUiCustomizationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetUICustomizationOperationBody(context: ExecutionContext, input: GetUiCustomizationRequest): ByteArray {
    val serializer = JsonSerializer()

    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
    val USERPOOLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTID_DESCRIPTOR)
        field(USERPOOLID_DESCRIPTOR)
    }

    // For example, if only userPoolId is set to "p1", the body is {"UserPoolId":"p1"}. If both are
    // null, the body is an empty JSON object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientId?.let { field(CLIENTID_DESCRIPTOR, it) }
        input.userPoolId?.let { field(USERPOOLID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
