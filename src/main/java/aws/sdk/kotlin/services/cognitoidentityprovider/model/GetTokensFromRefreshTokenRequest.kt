package aws.sdk.kotlin.services.cognitoidentityprovider.model

/** A GetTokensFromRefreshToken request; a null member is left out of the body. */
class GetTokensFromRefreshTokenRequest(
    val clientId: String? = null,
    val clientMetadata: Map<String, String>? = null,
    val clientSecret: String? = null,
    val deviceKey: String? = null,
    val refreshToken: String? = null,
)
