/*
 * A Gson deserializer that turns any empty JSON primitive into null. Every other value goes back
 * to Gson's normal deserialization for the target type.
 */
package com.velrira.support

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EmptyStringAsNullTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        if (json.isJsonPrimitive && json.asString.isEmpty()) return null
        return context.deserialize(json, typeOfT)
    }
}
