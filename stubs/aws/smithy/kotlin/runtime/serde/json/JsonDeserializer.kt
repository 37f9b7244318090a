// Stand-in for the runtime's JSON deserializer: a small working replacement of the members that
// this library calls, reading through jackson-core's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal
import java.time.Instant

/** The one factory of this package's parsers and generators. */
internal val jsonFactory = JsonFactory()

/**
 * One cursor over a JSON payload. Nested objects, lists and maps are read through the same cursor,
 * so each read starts at the token after the last one read.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer, ElementIterator, EntryIterator {
    private val parser = jsonFactory.createParser(payload)

    // True when the current token was looked at but not yet read.
    private var peeked = false

    private fun peek(): JsonToken? {
        if (!peeked) {
            parser.nextToken()
            peeked = true
        }
        return parser.currentToken()
    }

    private fun next(): JsonToken? = peek().also { peeked = false }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token !in tokens) throw DeserializationException("Expected ${tokens.joinToString(" or ")} but found $token")
        return token!!
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator = apply { expect(JsonToken.START_ARRAY) }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
        TimestampFormat.EPOCH_SECONDS -> {
            expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
            val seconds = parser.decimalValue
            Instant.ofEpochSecond(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong())
        }
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun hasNextEntry(): Boolean = expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME

    override fun key(): String = parser.currentName()

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    /** The fields of one object, matched by name against [descriptor]. */
    private inner class Fields(private val descriptor: SdkObjectDescriptor) : FieldIterator, PrimitiveDeserializer by this {
        override fun findNextFieldIndex(): Int? {
            if (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.END_OBJECT) return null
            val name = parser.currentName()
            return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }
}
