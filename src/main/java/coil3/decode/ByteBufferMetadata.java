/*
 * Attaches a ByteBuffer to an image source as its metadata, stored unchanged in a public final
 * field.
 */
package coil3.decode;

import java.nio.ByteBuffer;

public final class ByteBufferMetadata extends ImageSource.Metadata {
   public final ByteBuffer byteBuffer;

   public ByteBufferMetadata(ByteBuffer byteBuffer) {
      super();
      this.byteBuffer = byteBuffer;
   }
}
