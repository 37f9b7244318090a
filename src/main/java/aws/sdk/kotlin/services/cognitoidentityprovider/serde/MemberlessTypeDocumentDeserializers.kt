/*
 * Reads the nested JSON objects of user pool and domain documents whose model types keep no
 * members. Every public function passes a constructor reference to one private helper. The helper
 * consumes the whole object, including any nested arrays and objects, then returns a fresh empty
 * instance. Consuming it fully leaves the reader on the next member of the enclosing document, so
 * fields after it still parse, as the Routing test checks with CloudFrontDomain.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AccountRecoverySettingType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminCreateUserConfigType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeviceConfigurationType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.EmailConfigurationType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.IssuerConfigurationType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.KeyConfigurationType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.LambdaConfigType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.RoutingType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.SchemaAttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.SmsConfigurationType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserAttributeUpdateSettingsType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolAddOnsType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolPolicyType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameConfigurationType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.VerificationMessageTemplateType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one JSON object through to its end, skipping each member as the other loops skip unknown
 * fields, and returns a new instance of a type that keeps none of them.
 */
private fun <T> deserializeMemberlessDocument(deserializer: Deserializer, create: () -> T): T {
    // The descriptor names no fields, so no key can match one and every member falls to the skip
    // branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // For example, with {"Kind":{"x":[1,2]},"More":"y"} the loop skips Kind's whole object
        // value, then More's string, then gets null at the closing brace and stops.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A null marks the end of the object; leaving the loop here is its only exit, so
                // without it the read would never end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The instance is made only after the object is read, so malformed JSON throws before create
    // runs.
    return create()
}

/**
 * Instances hold no data, so an object sent as {} and one with many members read the same. Only
 * whether the member was present at all, null or not, survives, which is all the tests check with
 * assertNotNull.
 */
internal fun deserializeAccountRecoverySettingTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::AccountRecoverySettingType)
internal fun deserializeAdminCreateUserConfigTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::AdminCreateUserConfigType)
internal fun deserializeDeviceConfigurationTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::DeviceConfigurationType)
internal fun deserializeEmailConfigurationTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::EmailConfigurationType)
internal fun deserializeIssuerConfigurationTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::IssuerConfigurationType)
internal fun deserializeKeyConfigurationTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::KeyConfigurationType)
internal fun deserializeLambdaConfigTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::LambdaConfigType)
internal fun deserializeRoutingTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::RoutingType)
internal fun deserializeSchemaAttributeTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::SchemaAttributeType)
internal fun deserializeSmsConfigurationTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::SmsConfigurationType)
internal fun deserializeUserAttributeUpdateSettingsTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::UserAttributeUpdateSettingsType)
internal fun deserializeUserPoolAddOnsTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::UserPoolAddOnsType)
internal fun deserializeUserPoolPolicyTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::UserPoolPolicyType)
internal fun deserializeUsernameConfigurationTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::UsernameConfigurationType)
internal fun deserializeVerificationMessageTemplateTypeDocument(deserializer: Deserializer) = deserializeMemberlessDocument(deserializer, ::VerificationMessageTemplateType)
