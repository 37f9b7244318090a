/*
 * Pins the exact JSON that three request serializers write, byte for byte: the wire keys, their
 * order, enum entries as wire strings and the lack of whitespace. It also checks the difference
 * between a member left null and one set to an empty list or map.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CreateUserPoolClientRequest
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ExplicitAuthFlowsType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetTokensFromRefreshTokenRequest
import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUiCustomizationRequest
import aws.sdk.kotlin.services.cognitoidentityprovider.model.OAuthFlowType
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals

class RequestBodySerializerTest {
    private val context = ExecutionContext()

    @Test
    fun createUserPoolClientBodyWritesEachListInOrderAndLeavesNullListsOut() {
        // Every list is set, so each key appears; logoutUrls is empty to show that an empty list
        // is still written as [].
        val input = CreateUserPoolClientRequest(
            allowedOAuthFlows = listOf(OAuthFlowType.Code, OAuthFlowType.ClientCredentials),
            allowedOAuthScopes = listOf("openid", "email"),
            callbackUrls = listOf("https://app/cb"),
            explicitAuthFlows = listOf(ExplicitAuthFlowsType.AllowUserSrpAuth, ExplicitAuthFlowsType.AllowRefreshTokenAuth),
            logoutUrls = emptyList(),
            readAttributes = listOf("email", "name"),
            supportedIdentityProviders = listOf("COGNITO"),
            writeAttributes = listOf("name"),
        )
        // The keys follow the order of the serializer's listField calls, and the enum entries
        // appear as their wire strings, such as "code" and "ALLOW_USER_SRP_AUTH".
        assertEquals(
            """{"AllowedOAuthFlows":["code","client_credentials"],"AllowedOAuthScopes":["openid","email"],""" +
                """"CallbackURLs":["https://app/cb"],"ExplicitAuthFlows":["ALLOW_USER_SRP_AUTH","ALLOW_REFRESH_TOKEN_AUTH"],""" +
                """"LogoutURLs":[],"ReadAttributes":["email","name"],"SupportedIdentityProviders":["COGNITO"],"WriteAttributes":["name"]}""",
            serializeCreateUserPoolClientOperationBody(context, input).decodeToString(),
        )
        // A request with every list null gives {}, with no null keys or empty arrays.
        assertEquals("{}", serializeCreateUserPoolClientOperationBody(context, CreateUserPoolClientRequest()).decodeToString())
    }

    @Test
    fun getTokensFromRefreshTokenBodyWritesSetMembersAndMetadataAsAnObject() {
        val input = GetTokensFromRefreshTokenRequest(
            clientId = "client",
            clientMetadata = mapOf("a" to "1", "b" to "2"),
            clientSecret = "secret",
            deviceKey = "device",
            refreshToken = "token",
        )
        // ClientMetadata is written as a JSON object in the map's own order; mapOf keeps insertion
        // order, so a comes before b.
        assertEquals(
            """{"ClientId":"client","ClientMetadata":{"a":"1","b":"2"},"ClientSecret":"secret","DeviceKey":"device","RefreshToken":"token"}""",
            serializeGetTokensFromRefreshTokenOperationBody(context, input).decodeToString(),
        )
        // An empty map still writes "ClientMetadata":{}, while the three members left null are
        // left out altogether.
        val emptyMetadata = GetTokensFromRefreshTokenRequest(clientMetadata = emptyMap(), refreshToken = "token")
        assertEquals(
            """{"ClientMetadata":{},"RefreshToken":"token"}""",
            serializeGetTokensFromRefreshTokenOperationBody(context, emptyMetadata).decodeToString(),
        )
    }

    @Test
    fun getUiCustomizationBodyWritesSetIdsOnly() {
        val input = GetUiCustomizationRequest(clientId = "client", userPoolId = "pool")
        // With both ids set the body has just those two keys, ClientId first; with neither set,
        // the next line expects {}.
        assertEquals("""{"ClientId":"client","UserPoolId":"pool"}""", serializeGetUICustomizationOperationBody(context, input).decodeToString())
        assertEquals("{}", serializeGetUICustomizationOperationBody(context, GetUiCustomizationRequest()).decodeToString())
    }
}
