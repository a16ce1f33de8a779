// Stand-in for xmlutil's XmlReader (io.github.pdvrieze.xmlutil:core): only the location type the
// tree's XmlException carries. The served jar can't be used: it defines XmlException too.
package nl.adaptivity.xmlutil

interface XmlReader {
    class ExtLocationInfo(val line: Int, val col: Int) {
        override fun toString(): String = "$line:$col"
    }
}
