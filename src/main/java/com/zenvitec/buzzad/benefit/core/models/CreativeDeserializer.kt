/*
 * Picks the Creative subclass from the JSON "type" string and lets Gson fill it.
 */
package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an ad's creative as the class its "type" names: a web page, an ad network's ad (native or
 * banner), a video of the video SDK, or else a plain native/image creative.
 */
class CreativeDeserializer : JsonDeserializer<Creative> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Creative? {
        // Anything but a JSON object gives a null creative.
        if (!json.isJsonObject) return null
        // A missing or non-primitive type becomes an empty string, which falls through to the
        // plain Creative.
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val creativeClass = when {
            type == "WEB" -> CreativeWeb::class.java
            // Prefix match, so "SDK_BANNER" and any longer type that starts with it both become
            // banner creatives.
            type.startsWith("SDK_BANNER") -> CreativeBannerSdk::class.java
            type == "SDK" -> CreativeSdk::class.java
            type == "VIDEO_SDK_COVI" -> CreativeVideoSdkCovi::class.java
            else -> Creative::class.java
        }
        // A plain creative is read by a Gson without this deserializer, which is registered for
        // Creative itself.
        return if (creativeClass == Creative::class.java) plainGson.fromJson(json, Creative::class.java)
        else context.deserialize(json, creativeClass)
    }

    companion object {
        /**
         * Kept in the companion, so every read shares one Gson instead of building one per
         * creative.
         */
        private val plainGson = Gson()
    }
}
