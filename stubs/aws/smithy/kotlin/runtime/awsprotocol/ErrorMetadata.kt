// Stand-in for the runtime's awsprotocol package: a small working replacement of the members that
// this library calls, written from its callers.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.http.HttpResponse

/** The error code and message that an error response names. */
class ErrorDetails(val code: String?, val message: String?)

/** An error that the service returned, with the response and details it came from once attached. */
open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var response: HttpResponse? = null
        internal set
    var errorDetails: ErrorDetails? = null
        internal set
}

/** The same response with [payload] as its body, for a body that has already been read. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, payload)

/** Attaches [response] and [errorDetails] to [exception]. */
fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorDetails = errorDetails
}
