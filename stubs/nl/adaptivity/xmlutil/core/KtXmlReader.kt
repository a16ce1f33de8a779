// Stand-in for xmlutil's KtXmlReader (io.github.pdvrieze.xmlutil:core): only the reader's current
// location, which the tree's XmlException reads.
package nl.adaptivity.xmlutil.core

import nl.adaptivity.xmlutil.XmlReader

class KtXmlReader(val extLocationInfo: XmlReader.ExtLocationInfo?)
