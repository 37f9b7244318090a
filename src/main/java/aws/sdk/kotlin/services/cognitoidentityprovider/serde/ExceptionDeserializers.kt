/*
 * Builds the service's typed exceptions from an error response. One generic base reads the error
 * body with the runtime's REST-JSON error reader and hands the message to a constructor reference.
 * Each subclass only binds that reference to one exception type, so every typed error is made the
 * same way.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ConcurrentModificationException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.FeatureUnavailableInTierException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.InternalErrorException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.InvalidParameterException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.LimitExceededException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.NotAuthorizedException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.OperationNotEnabledException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ResourceNotFoundException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.TooManyRequestsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Makes one modeled exception from an error response, with the message that its body gives. The
 * caller attaches the response and error details.
 */
internal abstract class ExceptionMessageDeserializer<T : CognitoIdentityProviderException>(private val create: (String?) -> T) {
    /**
     * Only the message of the parsed error is kept; the error code the same parse yields is not
     * used here, so choosing which subclass to call is left to the caller. An absent payload is
     * passed on as null, and how it is read is left to the runtime.
     */
    fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T =
        create(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}

/**
 * Adding an error type takes one exception class in the model and one line here binding its
 * constructor; the base class does the rest.
 */
internal class ConcurrentModificationExceptionDeserializer : ExceptionMessageDeserializer<ConcurrentModificationException>(::ConcurrentModificationException)
internal class FeatureUnavailableInTierExceptionDeserializer : ExceptionMessageDeserializer<FeatureUnavailableInTierException>(::FeatureUnavailableInTierException)
internal class InternalErrorExceptionDeserializer : ExceptionMessageDeserializer<InternalErrorException>(::InternalErrorException)
internal class InvalidParameterExceptionDeserializer : ExceptionMessageDeserializer<InvalidParameterException>(::InvalidParameterException)
internal class LimitExceededExceptionDeserializer : ExceptionMessageDeserializer<LimitExceededException>(::LimitExceededException)
internal class NotAuthorizedExceptionDeserializer : ExceptionMessageDeserializer<NotAuthorizedException>(::NotAuthorizedException)
internal class OperationNotEnabledExceptionDeserializer : ExceptionMessageDeserializer<OperationNotEnabledException>(::OperationNotEnabledException)
internal class ResourceNotFoundExceptionDeserializer : ExceptionMessageDeserializer<ResourceNotFoundException>(::ResourceNotFoundException)
internal class TooManyRequestsExceptionDeserializer : ExceptionMessageDeserializer<TooManyRequestsException>(::TooManyRequestsException)
