// Stand-in for the runtime's operation package: the context is passed along and read by nothing.
package aws.smithy.kotlin.runtime.operation

/** The state of one operation call, handed to each serde step. */
class ExecutionContext
