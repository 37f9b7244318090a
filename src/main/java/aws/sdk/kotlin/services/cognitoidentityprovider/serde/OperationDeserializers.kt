package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolDomainResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUiCustomizationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Turns a CreateUserPoolDomain response into its result, or throws the error it carries. */
internal class CreateUserPoolDomainOperationDeserializer {
    /** A status outside 2xx throws through [throwCreateUserPoolDomainError]; otherwise the body fills the response. */
    fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray): CreateUserPoolDomainResponse {
        // This relies on the error path always throwing. If it returned, an error body would go on
        // to be read as a successful result. Statuses such as 1xx and 3xx also take this path.
        if (call.response.status !in 200..299) throwCreateUserPoolDomainError(context, call, payload)
        val builder = CreateUserPoolDomainResponse.Builder()
        // The body fills the builder before build, so members the body omits stay null.
        deserializeCreateUserPoolDomainOperationBody(builder, payload)
        return builder.build()
    }
}

/** Turns a GetUICustomization response into its result, or throws the error it carries. */
internal class GetUICustomizationOperationDeserializer {
    /** A status outside 2xx throws through [throwGetUiCustomizationError]; otherwise the body fills the response. */
    fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray): GetUiCustomizationResponse {
        // As above, this relies on the error path always throwing. A status outside 200..299 never
        // reaches the body reader.
        if (call.response.status !in 200..299) throwGetUiCustomizationError(context, call, payload)
        val builder = GetUiCustomizationResponse.Builder()
        deserializeGetUICustomizationOperationBody(builder, payload)
        return builder.build()
    }
}
