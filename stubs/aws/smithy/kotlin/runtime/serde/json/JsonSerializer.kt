// Stand-in for the runtime's JSON serializer: a small working replacement of the members that this
// library calls, writing through jackson-core's streaming generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import java.io.ByteArrayOutputStream

/** Writes one JSON document; [toByteArray] gives what was written. */
class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun entry(key: String, value: String) = generator.writeStringField(key, value)

    override fun serializeString(value: String) = generator.writeString(value)

    fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
