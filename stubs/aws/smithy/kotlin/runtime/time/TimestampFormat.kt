// Stand-in for the runtime's time package: the one timestamp format that this library reads.
package aws.smithy.kotlin.runtime.time

/** How a timestamp is written on the wire. */
enum class TimestampFormat {
    /** A JSON number of seconds since the Unix epoch, fractions allowed. */
    EPOCH_SECONDS,
}
