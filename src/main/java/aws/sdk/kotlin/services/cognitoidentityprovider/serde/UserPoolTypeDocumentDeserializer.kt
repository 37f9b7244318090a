/*
 * Reads one JSON object describing a user pool from a Deserializer and returns a UserPoolType
 * built through its Builder. Each member gets a field descriptor that pairs a JSON key with a
 * serial kind. All of them are registered in one object descriptor, and deserializeStruct then
 * walks the object's keys and maps each key to a descriptor index. Nested objects are handed to
 * sibling deserialize*TypeDocument functions that share the same deserializer, while lists and the
 * tag map are built inline and enum strings are converted with fromValue. Once no keys remain,
 * builder.correctErrors() runs, and then build() produces the result.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AliasAttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeletionProtectionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.SchemaAttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.StatusType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolMfaType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolTierType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserPoolType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameAttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.VerifiedAttributeType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to be positioned at the start of a user pool object and consumes that
 * whole object. Members whose keys are missing from the input are never assigned here, so they
 * keep whatever the Builder holds by default. A null element inside any list, or a null value
 * inside the tag map, aborts the whole call with DeserializationException.
 */
internal fun deserializeUserPoolTypeDocument(deserializer: Deserializer): UserPoolType {
    // Fields are set in whatever order their keys arrive in the input. If a key appears twice, the
    // later assignment overwrites the earlier one.
    val builder = UserPoolType.Builder()
    // Descriptors are created fresh on every call. The serial kind tells the deserializer what
    // shape of value to expect, and JsonSerialName gives the exact JSON key to match, including
    // its case.
    val ACCOUNTRECOVERYSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AccountRecoverySetting"))
    val ADMINCREATEUSERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AdminCreateUserConfig"))
    val ALIASATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AliasAttributes"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val AUTOVERIFIEDATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AutoVerifiedAttributes"))
    // This is a Timestamp kind, but it is read below as epoch seconds. For example, a value of 0
    // becomes the Unix epoch instant.
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val CUSTOMDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomDomain"))
    // This is declared as an Enum kind, but the value is read below as a plain string and then
    // converted with DeletionProtectionType.fromValue.
    val DELETIONPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DeletionProtection"))
    val DEVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeviceConfiguration"))
    val DOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Domain"))
    val EMAILCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EmailConfiguration"))
    val EMAILCONFIGURATIONFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailConfigurationFailure"))
    val EMAILVERIFICATIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailVerificationMessage"))
    val EMAILVERIFICATIONSUBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailVerificationSubject"))
    // Read with deserializeInt, so the value must fit a Kotlin Int.
    val ESTIMATEDNUMBEROFUSERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EstimatedNumberOfUsers"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val ISSUERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IssuerConfiguration"))
    val KEYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KeyConfiguration"))
    val LAMBDACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LambdaConfig"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val MFACONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MfaConfiguration"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val POLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Policies"))
    val SCHEMAATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SchemaAttributes"))
    val SMSAUTHENTICATIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmsAuthenticationMessage"))
    val SMSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SmsConfiguration"))
    val SMSCONFIGURATIONFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmsConfigurationFailure"))
    val SMSVERIFICATIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmsVerificationMessage"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val USERATTRIBUTEUPDATESETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UserAttributeUpdateSettings"))
    val USERPOOLADDONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UserPoolAddOns"))
    // The only Map member. It is read below as string keys paired with string values.
    val USERPOOLTAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("UserPoolTags"))
    val USERPOOLTIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UserPoolTier"))
    val USERNAMEATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UsernameAttributes"))
    val USERNAMECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UsernameConfiguration"))
    val VERIFICATIONMESSAGETEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VerificationMessageTemplate"))
    // Each descriptor gets the index that findNextFieldIndex reports and the when below compares
    // against only by being registered here. Any new member therefore needs both a field() line
    // here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTRECOVERYSETTING_DESCRIPTOR)
        field(ADMINCREATEUSERCONFIG_DESCRIPTOR)
        field(ALIASATTRIBUTES_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(AUTOVERIFIEDATTRIBUTES_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(CUSTOMDOMAIN_DESCRIPTOR)
        field(DELETIONPROTECTION_DESCRIPTOR)
        field(DEVICECONFIGURATION_DESCRIPTOR)
        field(DOMAIN_DESCRIPTOR)
        field(EMAILCONFIGURATION_DESCRIPTOR)
        field(EMAILCONFIGURATIONFAILURE_DESCRIPTOR)
        field(EMAILVERIFICATIONMESSAGE_DESCRIPTOR)
        field(EMAILVERIFICATIONSUBJECT_DESCRIPTOR)
        field(ESTIMATEDNUMBEROFUSERS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(ISSUERCONFIGURATION_DESCRIPTOR)
        field(KEYCONFIGURATION_DESCRIPTOR)
        field(LAMBDACONFIG_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(MFACONFIGURATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(POLICIES_DESCRIPTOR)
        field(SCHEMAATTRIBUTES_DESCRIPTOR)
        field(SMSAUTHENTICATIONMESSAGE_DESCRIPTOR)
        field(SMSCONFIGURATION_DESCRIPTOR)
        field(SMSCONFIGURATIONFAILURE_DESCRIPTOR)
        field(SMSVERIFICATIONMESSAGE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(USERATTRIBUTEUPDATESETTINGS_DESCRIPTOR)
        field(USERPOOLADDONS_DESCRIPTOR)
        field(USERPOOLTAGS_DESCRIPTOR)
        field(USERPOOLTIER_DESCRIPTOR)
        field(USERNAMEATTRIBUTES_DESCRIPTOR)
        field(USERNAMECONFIGURATION_DESCRIPTOR)
        field(VERIFICATIONMESSAGETEMPLATE_DESCRIPTOR)
    }

    // deserializeStruct opens the object described by OBJ_DESCRIPTOR and runs the block with a
    // struct iterator as receiver. That receiver is what supplies findNextFieldIndex,
    // deserializeString, deserializeInstant and skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch leave the while loop directly from inside the when.
        loop@while (true) {
            // Returns the index of the next recognised key, or null once the object has no more
            // keys. Keys that match no descriptor yield an index that no branch names, so they
            // fall to the final branch, and skipValue discards their value.
            when (findNextFieldIndex()) {
                // The nested object is delegated to its own deserializer function, which reads it
                // completely from the same deserializer before the loop asks for the next key.
                ACCOUNTRECOVERYSETTING_DESCRIPTOR.index -> builder.accountRecoverySetting = deserializeAccountRecoverySettingTypeDocument(deserializer)
                ADMINCREATEUSERCONFIG_DESCRIPTOR.index -> builder.adminCreateUserConfig = deserializeAdminCreateUserConfigTypeDocument(deserializer)
                // The list is read inline. Each string element is converted to AliasAttributeType
                // as it is read.
                ALIASATTRIBUTES_DESCRIPTOR.index -> builder.aliasAttributes =
                    deserializer.deserializeList(ALIASATTRIBUTES_DESCRIPTOR) {
                        // A fresh list is created for each occurrence of the key, so an empty JSON
                        // array gives an empty list, not null.
                        val col0 = mutableListOf<AliasAttributeType>()
                        while (hasNextElement()) {
                            // If nextHasValue is false, the element is a JSON null. The whole
                            // parse then fails instead of dropping the element or storing a null.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'AliasAttributes'.")
                            val el0 = deserializeString().let { AliasAttributeType.fromValue(it) }
                            col0.add(el0)
                        }
                        col0
                    }
                // A string member is read directly and needs no conversion.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Same pattern as AliasAttributes, but each element is converted with
                // VerifiedAttributeType.fromValue.
                AUTOVERIFIEDATTRIBUTES_DESCRIPTOR.index -> builder.autoVerifiedAttributes =
                    deserializer.deserializeList(AUTOVERIFIEDATTRIBUTES_DESCRIPTOR) {
                        val col0 = mutableListOf<VerifiedAttributeType>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'AutoVerifiedAttributes'.")
                            val el0 = deserializeString().let { VerifiedAttributeType.fromValue(it) }
                            col0.add(el0)
                        }
                        col0
                    }
                // The value is parsed as seconds since the epoch, matching the Timestamp
                // descriptor above.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CUSTOMDOMAIN_DESCRIPTOR.index -> builder.customDomain = deserializeString()
                // The enum is read as its string value, then mapped with fromValue.
                DELETIONPROTECTION_DESCRIPTOR.index -> builder.deletionProtection = deserializeString().let { DeletionProtectionType.fromValue(it) }
                DEVICECONFIGURATION_DESCRIPTOR.index -> builder.deviceConfiguration = deserializeDeviceConfigurationTypeDocument(deserializer)
                DOMAIN_DESCRIPTOR.index -> builder.domain = deserializeString()
                EMAILCONFIGURATION_DESCRIPTOR.index -> builder.emailConfiguration = deserializeEmailConfigurationTypeDocument(deserializer)
                EMAILCONFIGURATIONFAILURE_DESCRIPTOR.index -> builder.emailConfigurationFailure = deserializeString()
                EMAILVERIFICATIONMESSAGE_DESCRIPTOR.index -> builder.emailVerificationMessage = deserializeString()
                EMAILVERIFICATIONSUBJECT_DESCRIPTOR.index -> builder.emailVerificationSubject = deserializeString()
                // Reads the integer; a non-numeric value is reported by the deserializer rather
                // than handled here.
                ESTIMATEDNUMBEROFUSERS_DESCRIPTOR.index -> builder.estimatedNumberOfUsers = deserializeInt()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                ISSUERCONFIGURATION_DESCRIPTOR.index -> builder.issuerConfiguration = deserializeIssuerConfigurationTypeDocument(deserializer)
                KEYCONFIGURATION_DESCRIPTOR.index -> builder.keyConfiguration = deserializeKeyConfigurationTypeDocument(deserializer)
                LAMBDACONFIG_DESCRIPTOR.index -> builder.lambdaConfig = deserializeLambdaConfigTypeDocument(deserializer)
                // Parsed the same way as CreationDate, as epoch seconds.
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Same string-then-fromValue conversion used for the other enum members.
                MFACONFIGURATION_DESCRIPTOR.index -> builder.mfaConfiguration = deserializeString().let { UserPoolMfaType.fromValue(it) }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                POLICIES_DESCRIPTOR.index -> builder.policies = deserializeUserPoolPolicyTypeDocument(deserializer)
                // A list of nested objects, not strings. Each element is read by the schema
                // attribute deserializer.
                SCHEMAATTRIBUTES_DESCRIPTOR.index -> builder.schemaAttributes =
                    deserializer.deserializeList(SCHEMAATTRIBUTES_DESCRIPTOR) {
                        val col0 = mutableListOf<SchemaAttributeType>()
                        while (hasNextElement()) {
                            // A null entry in the schema list aborts the parse, just as it does in
                            // the string lists.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'SchemaAttributes'.")
                            // Each call consumes one full nested object and leaves the list
                            // iterator positioned at the next element.
                            val el0 = deserializeSchemaAttributeTypeDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                SMSAUTHENTICATIONMESSAGE_DESCRIPTOR.index -> builder.smsAuthenticationMessage = deserializeString()
                SMSCONFIGURATION_DESCRIPTOR.index -> builder.smsConfiguration = deserializeSmsConfigurationTypeDocument(deserializer)
                SMSCONFIGURATIONFAILURE_DESCRIPTOR.index -> builder.smsConfigurationFailure = deserializeString()
                SMSVERIFICATIONMESSAGE_DESCRIPTOR.index -> builder.smsVerificationMessage = deserializeString()
                // Status arrives as a string and is converted with StatusType.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { StatusType.fromValue(it) }
                USERATTRIBUTEUPDATESETTINGS_DESCRIPTOR.index -> builder.userAttributeUpdateSettings = deserializeUserAttributeUpdateSettingsTypeDocument(deserializer)
                USERPOOLADDONS_DESCRIPTOR.index -> builder.userPoolAddOns = deserializeUserPoolAddOnsTypeDocument(deserializer)
                // The tag map is built inline from string keys to string values.
                USERPOOLTAGS_DESCRIPTOR.index -> builder.userPoolTags =
                    deserializer.deserializeMap(USERPOOLTAGS_DESCRIPTOR) {
                        // A new map is created per occurrence, so an empty JSON object gives an
                        // empty map.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            // The key is read before the value check, so the null test applies to
                            // the value that follows it. A repeated key replaces the earlier entry
                            // in map0.
                            val k0 = key()
                            // A null tag value fails the whole parse instead of being stored or
                            // skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'UserPoolTags'.")
                            val v0 = deserializeString()
                            map0[k0] = v0
                        }
                        map0
                    }
                // The tier is read as a string and converted with UserPoolTierType.fromValue.
                USERPOOLTIER_DESCRIPTOR.index -> builder.userPoolTier = deserializeString().let { UserPoolTierType.fromValue(it) }
                // Same inline pattern as the other string lists, with each element converted to
                // UsernameAttributeType.
                USERNAMEATTRIBUTES_DESCRIPTOR.index -> builder.usernameAttributes =
                    deserializer.deserializeList(USERNAMEATTRIBUTES_DESCRIPTOR) {
                        val col0 = mutableListOf<UsernameAttributeType>()
                        while (hasNextElement()) {
                            // A null entry in this list also aborts with DeserializationException.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'UsernameAttributes'.")
                            val el0 = deserializeString().let { UsernameAttributeType.fromValue(it) }
                            col0.add(el0)
                        }
                        col0
                    }
                // Delegates the nested object to its own deserializer, as with the other struct
                // members.
                USERNAMECONFIGURATION_DESCRIPTOR.index -> builder.usernameConfiguration = deserializeUsernameConfigurationTypeDocument(deserializer)
                VERIFICATIONMESSAGETEMPLATE_DESCRIPTOR.index -> builder.verificationMessageTemplate = deserializeVerificationMessageTemplateTypeDocument(deserializer)
                // Null means the object has no keys left. correctErrors runs only on this normal
                // end of the object, never after an exception, and its call comes before the loop
                // exits so that it sees every field set above.
                null -> {
                    builder.correctErrors()
                    break@loop
                }
                else -> skipValue()
            }
        }
    }
    // Runs after deserializeStruct has closed the object. It turns whatever the builder now holds
    // into the immutable UserPoolType.
    return builder.build()
}
