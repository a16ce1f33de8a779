/*
 * Defines an IOException for XML errors that may carry the reader position where the error arose.
 * Each constructor sets locationInfo once. It stays null unless a location is passed in or the
 * error is built from a KtXmlReader. The KtXmlReader form also puts that location at the front of
 * the message text.
 */
package nl.adaptivity.xmlutil

import java.io.IOException
import nl.adaptivity.xmlutil.core.KtXmlReader
import org.xmlpull.v1.XmlPullParserException

open class XmlException : IOException {
    /**
     * Set if this exception is thrown while parsing or with information about the reader.
     */
    val locationInfo: XmlReader.ExtLocationInfo?

    /**
     * Creates a new instance.
     */
    constructor() : super() {
        // No message, cause or location are recorded.
        this.locationInfo = null
    }

    /**
     * Creates a new instance.
     *
     * @param message        Message to describe the exception
     * @param extLocationInfo Location information for the message.
     */
    constructor(message: String, extLocationInfo: XmlReader.ExtLocationInfo?) : super(message) {
        this.locationInfo = extLocationInfo
    }

    /**
     * Creates a new instance.
     *
     * @param message   Message to describe the exception
     * @param exception The wrapped exception.
     */
    constructor(message: String, exception: Exception) : super(message, exception) {
        // The location is always null here, even when the wrapped exception is itself an
        // XmlException that carries one.
        this.locationInfo = null
    }

    /**
     * Creates a new instance.
     *
     * @param exception    The wrapped exception.
     * @param message      Message to describe the exception
     * @param locationInfo Location information for the message.
     */
    constructor(exception: Exception, message: String, locationInfo: XmlReader.ExtLocationInfo?) : super(
        message,
        exception
    ) {
        this.locationInfo = locationInfo
    }

    /**
     * Creates a new instance
     *
     * @param exception The exception to wrap.
     */
    constructor(exception: XmlPullParserException) : super(exception) {
        // With only a cause, IOException takes the cause's toString as its message, and no
        // location is kept.
        this.locationInfo = null
    }

    /**
     * Creates a new instance taking the location information from the given reader.
     */
    constructor(message: String, reader: KtXmlReader) : super(reader.extLocationInfo.toString() + " - " + message) {
        // The message becomes the location text, then " - ", then the given message. The same
        // location is also kept in the field.
        this.locationInfo = reader.extLocationInfo
    }
}
