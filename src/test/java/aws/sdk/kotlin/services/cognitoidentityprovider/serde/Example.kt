/*
 * Runs one round trip for GetUICustomization outside the test runner, printing the request body
 * and each member read back rather than asserting anything.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUiCustomizationRequest
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Builds a GetUICustomization request body, then reads a GetUICustomization response, printing both. */
fun main() {
    val context = ExecutionContext()
    val body = serializeGetUICustomizationOperationBody(context, GetUiCustomizationRequest(clientId = "example-client", userPoolId = "example-pool"))
    println("Request body: ${body.decodeToString()}")

    // The object sits under the "UICustomization" key of the response body; "LastModifiedDate"
    // ends in .5, so the printed Instant shows half a second.
    val payload = """{"UICustomization":{"UserPoolId":"example-pool","ClientId":"example-client","CSS":".banner-customizable{padding:25px}",""" +
        """"CSSVersion":"20261212","ImageUrl":"https://example.test/logo.png","CreationDate":1765497600,"LastModifiedDate":1765540800.5}}"""
    // Status 200 sends the payload down the success path; any status outside 200..299 would throw
    // instead.
    val response = GetUICustomizationOperationDeserializer().deserialize(context, HttpCall(HttpResponse(200)), payload.encodeToByteArray())
    // The !! throws if the body had no "UICustomization" member.
    val customization = response.uiCustomization!!
    println("UICustomization:")
    println("  UserPoolId: ${customization.userPoolId}")
    println("  ClientId: ${customization.clientId}")
    println("  ImageUrl: ${customization.imageUrl}")
    println("  CSS: ${customization.css}")
    println("  CSSVersion: ${customization.cssVersion}")
    println("  CreationDate: ${customization.creationDate}")
    println("  LastModifiedDate: ${customization.lastModifiedDate}")
}
