// Stand-in for the runtime's http package: the response members that this library reads.
package aws.smithy.kotlin.runtime.http

/** One HTTP response: its status code, headers and body. */
class HttpResponse(val status: Int, val headers: Map<String, String> = emptyMap(), val body: ByteArray? = null)

/** One exchange of the operation, as far as the deserializers read it. */
data class HttpCall(val response: HttpResponse)
