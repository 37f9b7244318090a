/*
 * Gives each fixed string the service uses for a user pool setting its own Kotlin enum entry.
 * Every enum has the same shape: a wire string plus a companion lookup. Response readers can turn
 * a string into an entry, and request writers can emit an entry's string, as the tests show for
 * "OPTIONAL" and "ALLOW_USER_SRP_AUTH".
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

// Each enum's value is its wire string; fromValue maps a wire string back to its entry and
// throws NoSuchElementException for a string that names none.

enum class AliasAttributeType(val value: String) {
    /**
     * AliasAttributeType, UsernameAttributeType and VerifiedAttributeType share the strings
     * "phone_number" and "email", but they are separate types, so an entry of one can't stand in
     * for another.
     */
    PhoneNumber("phone_number"),
    Email("email"),
    PreferredUsername("preferred_username");

    companion object {
        /**
         * The lookup scans entries in order and compares exactly, so "EMAIL" or " email" throws
         * where "email" matches.
         */
        fun fromValue(value: String): AliasAttributeType = entries.first { it.value == value }
    }
}

enum class DeletionProtectionType(val value: String) {
    Active("ACTIVE"),
    Inactive("INACTIVE");

    companion object {
        fun fromValue(value: String): DeletionProtectionType = entries.first { it.value == value }
    }
}

/**
 * Names with and without the ALLOW_ prefix are separate entries; fromValue returns only the exact
 * match and never maps one form to the other.
 */
enum class ExplicitAuthFlowsType(val value: String) {
    AdminNoSrpAuth("ADMIN_NO_SRP_AUTH"),
    CustomAuthFlowOnly("CUSTOM_AUTH_FLOW_ONLY"),
    UserPasswordAuth("USER_PASSWORD_AUTH"),
    AllowAdminUserPasswordAuth("ALLOW_ADMIN_USER_PASSWORD_AUTH"),
    AllowCustomAuth("ALLOW_CUSTOM_AUTH"),
    AllowUserPasswordAuth("ALLOW_USER_PASSWORD_AUTH"),
    AllowUserSrpAuth("ALLOW_USER_SRP_AUTH"),
    AllowRefreshTokenAuth("ALLOW_REFRESH_TOKEN_AUTH"),
    AllowUserAuth("ALLOW_USER_AUTH");

    companion object {
        fun fromValue(value: String): ExplicitAuthFlowsType = entries.first { it.value == value }
    }
}

enum class OAuthFlowType(val value: String) {
    Code("code"),
    Implicit("implicit"),
    ClientCredentials("client_credentials");

    companion object {
        fun fromValue(value: String): OAuthFlowType = entries.first { it.value == value }
    }
}

/**
 * These strings are mixed case, unlike the upper-case strings of the other enums, so "ENABLED" is
 * rejected here.
 */
enum class StatusType(val value: String) {
    Enabled("Enabled"),
    Disabled("Disabled");

    companion object {
        fun fromValue(value: String): StatusType = entries.first { it.value == value }
    }
}

enum class UserPoolMfaType(val value: String) {
    Off("OFF"),
    On("ON"),
    Optional("OPTIONAL");

    companion object {
        fun fromValue(value: String): UserPoolMfaType = entries.first { it.value == value }
    }
}

enum class UserPoolTierType(val value: String) {
    Lite("LITE"),
    Essentials("ESSENTIALS"),
    Plus("PLUS");

    companion object {
        fun fromValue(value: String): UserPoolTierType = entries.first { it.value == value }
    }
}

enum class UsernameAttributeType(val value: String) {
    PhoneNumber("phone_number"),
    Email("email");

    companion object {
        fun fromValue(value: String): UsernameAttributeType = entries.first { it.value == value }
    }
}

enum class VerifiedAttributeType(val value: String) {
    PhoneNumber("phone_number"),
    Email("email");

    companion object {
        fun fromValue(value: String): VerifiedAttributeType = entries.first { it.value == value }
    }
}
