/*
 * Carries an asset's file path as the metadata attached to an image source.
 */
package coil3.decode;

public final class AssetMetadata extends ImageSource.Metadata {
   public final String filePath;

   public AssetMetadata(String filePath) {
      super();
      this.filePath = filePath;
   }
}
