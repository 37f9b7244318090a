/*
 * Feeds fixed HTTP statuses, headers and JSON bodies to the response deserializers and checks what
 * comes back. It covers values read from nested documents, unknown members skipped at any depth,
 * and error codes turned into typed or base exceptions with the response attached. It also checks
 * how the UserPoolType reader treats empty, duplicate and null content.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AliasAttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ConcurrentModificationException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeletionProtectionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.StatusType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.TooManyRequestsException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolMfaType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolTierType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameAttributeType
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class ResponseDeserializerTest {
    private fun call(status: Int, headers: Map<String, String> = emptyMap()) = HttpCall(HttpResponse(status, headers))

    private fun getUiCustomization(status: Int, body: String, headers: Map<String, String> = emptyMap()) =
        GetUICustomizationOperationDeserializer().deserialize(ExecutionContext(), call(status, headers), body.encodeToByteArray())

    private fun createUserPoolDomain(status: Int, body: String, headers: Map<String, String> = emptyMap()) =
        CreateUserPoolDomainOperationDeserializer().deserialize(ExecutionContext(), call(status, headers), body.encodeToByteArray())

    @Test
    fun getUiCustomizationReadsTheCustomizationAndSkipsUnknownFields() {
        // Unknown members sit before the object ("Other", with nested arrays and a null) and
        // inside it ("Unknown"), so this checks that skipping consumes whole nested values
        // wherever they occur.
        val body = """{"Other":{"a":[1,{"b":null}]},"UICustomization":{"UserPoolId":"pool","ClientId":"client",""" +
            """"ImageUrl":"https://img/logo.png","CSS":".banner{}","Unknown":[true],"CSSVersion":"v1",""" +
            """"LastModifiedDate":1700000000.25,"CreationDate":1600000000}}"""
        val customization = assertNotNull(getUiCustomization(200, body).uiCustomization)
        assertEquals("pool", customization.userPoolId)
        assertEquals("client", customization.clientId)
        assertEquals("https://img/logo.png", customization.imageUrl)
        assertEquals(".banner{}", customization.css)
        assertEquals("v1", customization.cssVersion)
        // 1700000000.25 seconds reads as 1700000000 seconds plus 250,000,000 nanoseconds, so
        // fractions are kept rather than cut off.
        assertEquals(Instant.ofEpochSecond(1700000000, 250_000_000), customization.lastModifiedDate)
        assertEquals(Instant.ofEpochSecond(1600000000), customization.creationDate)
    }

    @Test
    fun getUiCustomizationErrorsBecomeTypedOrBaseExceptions() {
        // The __type value carries a prefix up to # and a suffix from the colon; the expected
        // code, "TooManyRequestsException", is what is left between them.
        val body = """{"__type":"ns#TooManyRequestsException:http://internal","message":"slow down"}"""
        val typed = assertFailsWith<TooManyRequestsException> { getUiCustomization(429, body) }
        assertEquals("TooManyRequestsException", typed.errorDetails?.code)
        assertEquals("slow down", typed.message)
        // The typed exception carries the HTTP response, including the untouched body bytes, as
        // well as the parsed details.
        assertEquals(429, typed.response?.status)
        assertEquals(body, typed.response?.body?.decodeToString())

        // An error code with no exception class gives the base class itself, not a subclass; here
        // the code comes from a "code" key and the message from a capitalized "Message".
        val unknown = assertFailsWith<CognitoIdentityProviderException> { getUiCustomization(400, """{"code":"NewException","Message":"new"}""") }
        assertEquals(CognitoIdentityProviderException::class, unknown::class)
        assertEquals("new", unknown.message)
        assertEquals("NewException", unknown.errorDetails?.code)

        // A body that isn't JSON still yields the base exception: the parse failure becomes its
        // cause, there are no error details, and the 500 status is kept.
        val notJson = assertFailsWith<CognitoIdentityProviderException> { getUiCustomization(500, "<html>oops</html>") }
        assertEquals(CognitoIdentityProviderException::class, notJson::class)
        assertNotNull(notJson.cause)
        assertNull(notJson.errorDetails)
        assertEquals(500, notJson.response?.status)
    }

    @Test
    fun createUserPoolDomainReadsThroughRoutingToTheFieldsAfterIt() {
        // Routing holds a nested object and extra members; reading the keys that follow shows that
        // the memberless reader consumed all of it.
        val response = createUserPoolDomain(200, """{"Routing":{"Kind":{"x":[1,2]},"More":"y"},"CloudFrontDomain":"d1.example.net","ManagedLoginVersion":2}""")
        assertNotNull(response.routing)
        assertEquals("d1.example.net", response.cloudFrontDomain)
        assertEquals(2, response.managedLoginVersion)
    }

    @Test
    fun createUserPoolDomainErrorsBecomeTypedOrBaseExceptions() {
        // Here the code comes from the X-Amzn-ErrorType header, since the body has only a message.
        val header = mapOf("X-Amzn-ErrorType" to "ConcurrentModificationException:http://internal")
        val typed = assertFailsWith<ConcurrentModificationException> { createUserPoolDomain(400, """{"message":"busy"}""", header) }
        assertEquals("ConcurrentModificationException", typed.errorDetails?.code)
        assertEquals("busy", typed.message)
        assertNotNull(typed.response)

        // TooManyRequestsException has a class, yet for this operation the test expects the base
        // class, so which codes map to a subclass depends on the operation.
        val unknown = assertFailsWith<CognitoIdentityProviderException> { createUserPoolDomain(400, """{"__type":"TooManyRequestsException","message":"m"}""") }
        assertEquals(CognitoIdentityProviderException::class, unknown::class)
        assertEquals("m", unknown.message)

        // An empty body with status 502 fails parsing the same way as the non-JSON body above.
        val notJson = assertFailsWith<CognitoIdentityProviderException> { createUserPoolDomain(502, "") }
        assertNotNull(notJson.cause)
        assertNull(notJson.errorDetails)
    }

    @Test
    fun userPoolTypeDocumentReadsEveryKindOfMember() {
        // The document mixes strings, an Int, both timestamp shapes, four enums, and lists that
        // are full, empty or hold objects. It also has a tag map with "team" twice, objects with
        // no kept members, and an unknown member before the last key.
        val document = """{"Id":"pool","Name":"name","Arn":"arn:pool","EstimatedNumberOfUsers":3,"CreationDate":1600000000,""" +
            """"LastModifiedDate":1700000000.5,"DeletionProtection":"ACTIVE","MfaConfiguration":"OPTIONAL","Status":"Enabled",""" +
            """"UserPoolTier":"PLUS","AliasAttributes":["email","preferred_username"],"AutoVerifiedAttributes":[],""" +
            """"UsernameAttributes":["phone_number"],"SchemaAttributes":[{"Name":"email","Required":true},{"Name":"sub"}],""" +
            """"UserPoolTags":{"team":"a","env":"prod","team":"b"},"Policies":{"PasswordPolicy":{"MinimumLength":8}},""" +
            """"LambdaConfig":{},"Unknown":[1,{"x":null}],"Domain":"auth"}"""
        val pool = deserializeUserPoolTypeDocument(JsonDeserializer(document.encodeToByteArray()))
        assertEquals(listOf("pool", "name", "arn:pool", "auth"), listOf(pool.id, pool.name, pool.arn, pool.domain))
        assertEquals(3, pool.estimatedNumberOfUsers)
        assertEquals(Instant.ofEpochSecond(1600000000), pool.creationDate)
        assertEquals(Instant.ofEpochSecond(1700000000, 500_000_000), pool.lastModifiedDate)
        assertEquals(DeletionProtectionType.Active, pool.deletionProtection)
        assertEquals(UserPoolMfaType.Optional, pool.mfaConfiguration)
        assertEquals(StatusType.Enabled, pool.status)
        assertEquals(UserPoolTierType.Plus, pool.userPoolTier)
        assertEquals(listOf(AliasAttributeType.Email, AliasAttributeType.PreferredUsername), pool.aliasAttributes)
        // An empty array stays an empty list, while in the {} document below the same kind of
        // member stays null.
        assertEquals(emptyList(), pool.autoVerifiedAttributes)
        assertEquals(listOf(UsernameAttributeType.PhoneNumber), pool.usernameAttributes)
        assertEquals(2, pool.schemaAttributes?.size)
        // The repeated "team" keeps its last value, "b"; map equality ignores order.
        assertEquals(mapOf("team" to "b", "env" to "prod"), pool.userPoolTags)
        assertNotNull(pool.policies)
        assertNotNull(pool.lambdaConfig)
        assertNull(pool.smsConfiguration)

        val empty = deserializeUserPoolTypeDocument(JsonDeserializer("{}".encodeToByteArray()))
        assertNull(empty.aliasAttributes)
        assertNull(empty.userPoolTags)
    }

    @Test
    fun userPoolTypeDocumentRejectsNullListElementsAndTagValues() {
        // Each document puts a null where a non-null element or value is required (in a string
        // list, an object list and the tag map), and each must throw DeserializationException.
        for (document in listOf("""{"AliasAttributes":["email",null]}""", """{"SchemaAttributes":[null]}""", """{"UserPoolTags":{"k":null}}""")) {
            assertFailsWith<DeserializationException>(document) { deserializeUserPoolTypeDocument(JsonDeserializer(document.encodeToByteArray())) }
        }
    }
}
