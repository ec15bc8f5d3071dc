package app.contents

import app.media.MediaHolder

/** The content repository that app.di.AppModule provides over the media source. */
class ContentRepository(val mediaSource: MediaHolder)
