// Stand-in for the runtime's serde package: a small working replacement of the members that this
// library calls, written from its callers. The JSON format itself lives in serde.json.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.time.Instant

/** The shape of a field's value. */
enum class SerialKind { String, Integer, Struct, List, Map, Enum, Timestamp }

/** Format-specific information attached to a field, such as its serialized name. */
interface FieldTrait

/**
 * One field of an object. Its [index] is its registration order in [SdkObjectDescriptor.build],
 * and stays -1 while it is not registered.
 */
class SdkFieldDescriptor(val kind: SerialKind, val trait: FieldTrait) {
    var index: Int = -1
        internal set
}

/** The registered fields of one object, in registration order. */
class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        /** Registers [field], giving it the next index. */
        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields.toList())
    }
}

/** Thrown when input does not have the shape that the reader expects. */
class DeserializationException(message: String) : RuntimeException(message)

/** Reads the next value as a scalar. */
interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeInstant(format: TimestampFormat): Instant
}

/** Walks the fields of one object. */
interface FieldIterator : PrimitiveDeserializer {
    /** The index of the next registered field, a value matching no field for an unknown name, or null at the object's end. */
    fun findNextFieldIndex(): Int?

    /** Reads the current field's value, nested values included, and drops it. */
    fun skipValue()
}

/** Walks the elements of one list. */
interface ElementIterator : PrimitiveDeserializer {
    /** True while an element is left; false consumes the list's end. */
    fun hasNextElement(): Boolean

    /** False when the next value is null. */
    fun nextHasValue(): Boolean
}

/** Walks the entries of one map. */
interface EntryIterator : PrimitiveDeserializer {
    /** True while an entry is left; false consumes the map's end. */
    fun hasNextEntry(): Boolean

    /** The current entry's key. */
    fun key(): String

    /** False when the next value is null. */
    fun nextHasValue(): Boolean
}

/** A cursor over one serialized document: each call starts reading where the last one ended. */
interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator
}

/** Reads one object, handing its fields to [block]. */
fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T = deserializeStruct(descriptor).block()

/** Reads one list, handing its elements to [block]. */
fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = deserializeList(descriptor).block()

/** Reads one map, handing its entries to [block]. */
fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T = deserializeMap(descriptor).block()

/** Writes the elements of one list. */
interface ListSerializer {
    fun serializeString(value: String)
}

/** Writes the entries of one map. */
interface MapSerializer {
    fun entry(key: String, value: String)
}

/** Writes the fields of one object. */
interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun endStruct()
}

/** Writes one serialized document. */
interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

/** Writes one object whose fields [block] writes. */
fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}
