package aws.sdk.kotlin.services.cognitoidentityprovider.model

import java.time.Instant

/** The hosted UI's customization of a user pool, or of one of its app clients. */
class UiCustomizationType private constructor(builder: Builder) {
    val userPoolId = builder.userPoolId
    val clientId = builder.clientId
    val imageUrl = builder.imageUrl
    val css = builder.css
    val cssVersion = builder.cssVersion
    /**
     * Both dates are Instants, so the epoch-seconds wire form is already converted here. A date
     * the document omits stays null.
     */
    val lastModifiedDate = builder.lastModifiedDate
    val creationDate = builder.creationDate

    /** Collects the members as they are read; [build] makes the type from them. */
    class Builder {
        var userPoolId: String? = null
        var clientId: String? = null
        var imageUrl: String? = null
        var css: String? = null
        var cssVersion: String? = null
        var lastModifiedDate: Instant? = null
        var creationDate: Instant? = null

        fun build(): UiCustomizationType = UiCustomizationType(this)
    }
}
