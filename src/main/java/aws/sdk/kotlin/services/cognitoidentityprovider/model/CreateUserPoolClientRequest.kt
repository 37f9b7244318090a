package aws.sdk.kotlin.services.cognitoidentityprovider.model

/** The list members of a CreateUserPoolClient request; a null list is left out of the body. */
class CreateUserPoolClientRequest(
    val allowedOAuthFlows: List<OAuthFlowType>? = null,
    val allowedOAuthScopes: List<String>? = null,
    val callbackUrls: List<String>? = null,
    val explicitAuthFlows: List<ExplicitAuthFlowsType>? = null,
    val logoutUrls: List<String>? = null,
    val readAttributes: List<String>? = null,
    val supportedIdentityProviders: List<String>? = null,
    val writeAttributes: List<String>? = null,
)
