// Stand-in for the runtime's JSON serde package: a small working replacement of the members that
// this library calls. Reading and writing are handed to jackson-core's streaming parser and
// generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/** The name under which a field stands in a JSON object. */
class JsonSerialName(val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String
    get() = (trait as JsonSerialName).name
