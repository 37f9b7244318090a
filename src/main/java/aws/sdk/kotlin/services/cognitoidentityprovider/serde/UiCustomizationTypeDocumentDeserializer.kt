/*
 * Fills a UiCustomizationType builder from one JSON object. Each member gets a descriptor pairing
 * its wire key with a kind. The loop asks the reader for the next member's index, matches it
 * against the descriptors, and reads a string or an epoch-seconds Instant into the builder before
 * build() fixes the values.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UiCustomizationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one UICustomizationType JSON object. Members absent from the input stay null, and members
 * not declared below are skipped.
 */
internal fun deserializeUiCustomizationTypeDocument(deserializer: Deserializer): UiCustomizationType {
    val builder = UiCustomizationType.Builder()
    val USERPOOLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
    val IMAGEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUrl"))
    // The keys are "CSS" and "CSSVersion" in capitals while the properties are css and cssVersion,
    // so the mapping lives only in these strings.
    val CSS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CSS"))
    val CSSVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CSSVersion"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USERPOOLID_DESCRIPTOR)
        field(CLIENTID_DESCRIPTOR)
        field(IMAGEURL_DESCRIPTOR)
        field(CSS_DESCRIPTOR)
        field(CSSVERSION_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice is assigned twice, so its last value wins.
                USERPOOLID_DESCRIPTOR.index -> builder.userPoolId = deserializeString()
                CLIENTID_DESCRIPTOR.index -> builder.clientId = deserializeString()
                IMAGEURL_DESCRIPTOR.index -> builder.imageUrl = deserializeString()
                CSS_DESCRIPTOR.index -> builder.css = deserializeString()
                CSSVERSION_DESCRIPTOR.index -> builder.cssVersion = deserializeString()
                // Both dates arrive as numeric seconds since the Unix epoch.
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Fractions of a second are kept: the tests read 1700000000.25 as 1700000000
                // seconds and 250,000,000 nanoseconds.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null is returned at the closing brace and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
