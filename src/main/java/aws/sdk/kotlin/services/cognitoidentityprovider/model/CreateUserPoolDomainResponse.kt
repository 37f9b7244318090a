package aws.sdk.kotlin.services.cognitoidentityprovider.model

/** The result of CreateUserPoolDomain. */
class CreateUserPoolDomainResponse private constructor(builder: Builder) {
    /**
     * Each member is read from the builder once, at build time. Later changes to the builder do
     * not reach a response already built.
     */
    val cloudFrontDomain = builder.cloudFrontDomain
    val managedLoginVersion = builder.managedLoginVersion
    val routing = builder.routing

    /** Collects the members as they are read; [build] makes the response from them. */
    class Builder {
        var cloudFrontDomain: String? = null
        var managedLoginVersion: Int? = null
        var routing: RoutingType? = null

        fun build(): CreateUserPoolDomainResponse = CreateUserPoolDomainResponse(this)
    }
}
