package aws.sdk.kotlin.services.cognitoidentityprovider.model

/** The result of GetUICustomization. */
class GetUiCustomizationResponse private constructor(builder: Builder) {
    val uiCustomization = builder.uiCustomization

    /** Collects the members as they are read; [build] makes the response from them. */
    class Builder {
        /**
         * Stays null unless set before build, and the response then holds null.
         */
        var uiCustomization: UiCustomizationType? = null

        fun build(): GetUiCustomizationResponse = GetUiCustomizationResponse(this)
    }
}
