package coil3.decode;

import coil3.size.DimensionKt;

public final class AssetMetadata extends DimensionKt {
   public final String filePath;

   /**
    * Stores the asset file path as given; null is not rejected here.
    */
   public AssetMetadata(String filePath) {
      super(0);
      this.filePath = filePath;
   }
}
