package aws.sdk.kotlin.services.cognitoidentityprovider.model

/** A GetUICustomization request; a null member is left out of the body. */
class GetUiCustomizationRequest(
    val clientId: String? = null,
    val userPoolId: String? = null,
)
