/*
 * Writes each allowedOAuthFlows entry of the request to the list serializer as its value string;
 * the list must be non-null, since !! throws NullPointerException.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolClientRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class CreateUserPoolClientAllowedOAuthFlowsClosure(private val input: CreateUserPoolClientRequest) : (ListSerializer) -> Unit {
    override fun invoke(listField: ListSerializer) {
        for (element0 in input.allowedOAuthFlows!!) {
            listField.serializeString(element0.value)
        }
    }
}
