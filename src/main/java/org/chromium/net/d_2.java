/*
 * UploadDataProvider that streams a FileChannel obtained from G. It opens the channel on first use
 * and shares it across getLength, read and rewind.
 */
package org.chromium.net;

import java.io.IOException;

import java.nio.ByteBuffer;

import java.nio.channels.FileChannel;

public final class d_2 extends UploadDataProvider {
   public volatile FileChannel s;
   public final Object H = new Object();
   public final c_2 G;

   public d_2(c_2 G) {
      this.G = G;
   }

   // Opens the channel lazily, at most once.
   public final FileChannel a() throws IOException {
      // Double-checked locking on H with a volatile s, so concurrent first calls invoke G.a() only
      // once.
      if (this.s == null) {
         synchronized (this.H) {
            if (this.s == null) {
               this.s = this.G.a();
            }
         }
      }

      return this.s;
   }

   @Override
   public final void close() throws IOException {
      // Reads s directly, so closing never opens a channel that was never used.
      FileChannel channel = this.s;
      if (channel != null) {
         channel.close();
      }

   }

   @Override
   public final long getLength() throws IOException {
      return this.a().size();
   }

   @Override
   public final void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
      if (!buffer.hasRemaining()) {
         throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
      } else {
         FileChannel channel = this.a();

         int read;
         // Loops until at least one byte lands in buffer or read returns -1 at end of stream; a
         // zero-byte read tries again.
         for(int total = 0; total == 0; total += read) {
            read = channel.read(buffer);
            if (read == -1) {
               break;
            }
         }

         sink.onReadSucceeded(false);
      }
   }

   @Override
   public final void rewind(UploadDataSink sink) throws IOException {
      // Resetting the position to 0 makes the next read start from the first byte, opening the
      // channel first if needed.
      this.a().position(0L);
      sink.onRewindSucceeded();
   }
}
