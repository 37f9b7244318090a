/*
 * Holds one user pool description as read-only values taken from a mutable Builder. The document
 * reader sets builder vars as it meets each JSON member, then build() passes the builder to the
 * private constructor, whose property initializers read every var once. Because the constructor is
 * private, build() is the only way to make an instance. Reassigning a builder var afterwards
 * leaves built instances unchanged.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import java.time.Instant

/**
 * A user pool as a UserPoolType document describes it. A member the document leaves out is null,
 * so an absent list or tag map stays null while one sent empty is empty.
 */
class UserPoolType private constructor(builder: Builder) {
    /**
     * The vals hold the very objects the builder held at build time, so a list or map is shared
     * between builder and instance rather than duplicated.
     */
    val accountRecoverySetting = builder.accountRecoverySetting
    val adminCreateUserConfig = builder.adminCreateUserConfig
    val aliasAttributes = builder.aliasAttributes
    val arn = builder.arn
    val autoVerifiedAttributes = builder.autoVerifiedAttributes
    val creationDate = builder.creationDate
    val customDomain = builder.customDomain
    val deletionProtection = builder.deletionProtection
    val deviceConfiguration = builder.deviceConfiguration
    val domain = builder.domain
    val emailConfiguration = builder.emailConfiguration
    val emailConfigurationFailure = builder.emailConfigurationFailure
    val emailVerificationMessage = builder.emailVerificationMessage
    val emailVerificationSubject = builder.emailVerificationSubject
    val estimatedNumberOfUsers = builder.estimatedNumberOfUsers
    val id = builder.id
    val issuerConfiguration = builder.issuerConfiguration
    val keyConfiguration = builder.keyConfiguration
    val lambdaConfig = builder.lambdaConfig
    val lastModifiedDate = builder.lastModifiedDate
    val mfaConfiguration = builder.mfaConfiguration
    val name = builder.name
    val policies = builder.policies
    val schemaAttributes = builder.schemaAttributes
    val smsAuthenticationMessage = builder.smsAuthenticationMessage
    val smsConfiguration = builder.smsConfiguration
    val smsConfigurationFailure = builder.smsConfigurationFailure
    val smsVerificationMessage = builder.smsVerificationMessage
    val status = builder.status
    val userAttributeUpdateSettings = builder.userAttributeUpdateSettings
    val userPoolAddOns = builder.userPoolAddOns
    /**
     * The tests expect a tag key repeated in the document to keep its last value:
     * {"team":"a","env":"prod","team":"b"} yields team=b and env=prod.
     */
    val userPoolTags = builder.userPoolTags
    val userPoolTier = builder.userPoolTier
    val usernameAttributes = builder.usernameAttributes
    val usernameConfiguration = builder.usernameConfiguration
    val verificationMessageTemplate = builder.verificationMessageTemplate

    /** Collects the members as they are read; [build] makes the type from them. */
    class Builder {
        /**
         * Every var starts null, so a builder left untouched builds a pool with all members null,
         * which is what the tests expect from the document {}.
         */
        var accountRecoverySetting: AccountRecoverySettingType? = null
        var adminCreateUserConfig: AdminCreateUserConfigType? = null
        /**
         * Element types are non-null. The tests expect a null element in any of these lists, or a
         * null tag value, to fail the read with DeserializationException rather than be kept.
         */
        var aliasAttributes: List<AliasAttributeType>? = null
        var arn: String? = null
        var autoVerifiedAttributes: List<VerifiedAttributeType>? = null
        /**
         * Both dates are Instants; the tests expect 1700000000.5 in the document to become
         * 1700000000 seconds plus 500,000,000 nanoseconds.
         */
        var creationDate: Instant? = null
        var customDomain: String? = null
        var deletionProtection: DeletionProtectionType? = null
        var deviceConfiguration: DeviceConfigurationType? = null
        var domain: String? = null
        var emailConfiguration: EmailConfigurationType? = null
        var emailConfigurationFailure: String? = null
        var emailVerificationMessage: String? = null
        var emailVerificationSubject: String? = null
        var estimatedNumberOfUsers: Int? = null
        var id: String? = null
        var issuerConfiguration: IssuerConfigurationType? = null
        var keyConfiguration: KeyConfigurationType? = null
        var lambdaConfig: LambdaConfigType? = null
        var lastModifiedDate: Instant? = null
        var mfaConfiguration: UserPoolMfaType? = null
        var name: String? = null
        var policies: UserPoolPolicyType? = null
        var schemaAttributes: List<SchemaAttributeType>? = null
        var smsAuthenticationMessage: String? = null
        var smsConfiguration: SmsConfigurationType? = null
        var smsConfigurationFailure: String? = null
        var smsVerificationMessage: String? = null
        var status: StatusType? = null
        var userAttributeUpdateSettings: UserAttributeUpdateSettingsType? = null
        var userPoolAddOns: UserPoolAddOnsType? = null
        var userPoolTags: Map<String, String>? = null
        var userPoolTier: UserPoolTierType? = null
        var usernameAttributes: List<UsernameAttributeType>? = null
        var usernameConfiguration: UsernameConfigurationType? = null
        var verificationMessageTemplate: VerificationMessageTemplateType? = null

        /**
         * Each call makes a new instance from the vars' current values, so one builder can be
         * built, changed and built again.
         */
        fun build(): UserPoolType = UserPoolType(this)

        /** Gives each required member left unset a default. No member is required, so nothing changes. */
        internal fun correctErrors(): Builder = this
    }
}
