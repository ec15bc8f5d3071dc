/*
 * Groups a SceneContentDownloader and a FrameLoader in two final fields set once by the
 * constructor.
 */
package pairing;

import app.scene5.SceneContentDownloader;

import app.shared.FrameLoader;

public final class SceneLoadingPair {
   public final SceneContentDownloader downloader;
   public final FrameLoader loader;

   public SceneLoadingPair(SceneContentDownloader downloader, FrameLoader loader) {
      this.downloader = downloader;
      this.loader = loader;
   }
}
