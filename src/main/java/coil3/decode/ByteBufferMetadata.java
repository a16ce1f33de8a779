package coil3.decode;

import coil3.size.DimensionKt;

import java.nio.ByteBuffer;

public final class ByteBufferMetadata extends DimensionKt {
   public final ByteBuffer byteBuffer;

   /**
    * Stores the buffer reference, not a copy, so later changes stay visible.
    */
   public ByteBufferMetadata(ByteBuffer byteBuffer) {
      super(0);
      this.byteBuffer = byteBuffer;
   }
}
