/*
 * Models the service's errors as one open base over the runtime's ServiceException, plus one
 * subclass for each known error code. The error deserializers build a subclass from a parsed
 * message. The tests expect a code with no subclass here to surface as the base class itself.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.model

import aws.smithy.kotlin.runtime.awsprotocol.ServiceException

/** An error that the service returned; a subclass names which one, when its code is known. */
open class CognitoIdentityProviderException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)

/**
 * Subclasses take only a message, so their cause is always null; only the base constructor can
 * carry one.
 */
class ConcurrentModificationException(message: String?) : CognitoIdentityProviderException(message)
class FeatureUnavailableInTierException(message: String?) : CognitoIdentityProviderException(message)
class InternalErrorException(message: String?) : CognitoIdentityProviderException(message)
class InvalidParameterException(message: String?) : CognitoIdentityProviderException(message)
class LimitExceededException(message: String?) : CognitoIdentityProviderException(message)
class NotAuthorizedException(message: String?) : CognitoIdentityProviderException(message)
class OperationNotEnabledException(message: String?) : CognitoIdentityProviderException(message)
class ResourceNotFoundException(message: String?) : CognitoIdentityProviderException(message)
class TooManyRequestsException(message: String?) : CognitoIdentityProviderException(message)
