// Stand-in for Coil 3's ImageSource (io.coil-kt.coil3:coil-core): only the Metadata base class of
// the tree's AssetMetadata and ByteBufferMetadata. The served Coil jar defines those two as well.
package coil3.decode

interface ImageSource {
    abstract class Metadata
}
