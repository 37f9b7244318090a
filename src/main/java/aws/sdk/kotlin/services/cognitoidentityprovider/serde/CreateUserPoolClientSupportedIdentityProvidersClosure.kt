/*
 * Writes each string in the request's supportedIdentityProviders list to the list serializer in
 * order; the list must be non-null, since !! throws NullPointerException.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolClientRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class CreateUserPoolClientSupportedIdentityProvidersClosure(private val input: CreateUserPoolClientRequest) : (ListSerializer) -> Unit {
    override fun invoke(listField: ListSerializer) {
        for (element0 in input.supportedIdentityProviders!!) {
            listField.serializeString(element0)
        }
    }
}
