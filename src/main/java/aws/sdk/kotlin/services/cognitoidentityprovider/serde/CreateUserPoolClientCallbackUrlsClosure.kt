/*
 * Writes each string in the request's callbackUrls list to the list serializer in order; the list
 * must be non-null, since !! throws NullPointerException.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolClientRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class CreateUserPoolClientCallbackUrlsClosure(private val input: CreateUserPoolClientRequest) : (ListSerializer) -> Unit {
    override fun invoke(listField: ListSerializer) {
        for (element0 in input.callbackUrls!!) {
            listField.serializeString(element0)
        }
    }
}
