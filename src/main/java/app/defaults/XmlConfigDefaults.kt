/*
 * Loads the remote configuration's local defaults from a compiled XML resource. The pull parser is
 * walked event by event, and the open element's name decides whether a text event is a key or a
 * value. Each value is stored under the most recent key.
 */
package app.defaults

import android.content.Context
import app.config.ConfigDefaults
import org.xmlpull.v1.XmlPullParser

/**
 * Defaults read from an XML resource of <entry><key>..</key><value>..</value></entry> elements.
 */
class XmlConfigDefaults(private val xmlRes: Int) : ConfigDefaults {

    override fun load(context: Context): Map<String, String> {
        // LinkedHashMap keeps document order. A repeated key stays in its first place and takes
        // its later value.
        val values = LinkedHashMap<String, String>()
        context.resources.getXml(xmlRes).use { parser ->
            var tag: String? = null
            var key: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { values[it] = parser.text.trim() }
                    }
                    // Clearing the tag keeps whitespace between elements out of both branches.
                    XmlPullParser.END_TAG -> tag = null
                }
            }
        }
        return values
    }
}
