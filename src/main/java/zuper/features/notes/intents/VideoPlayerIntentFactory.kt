/*
 * Resolves a UrlKey navigation key into a VideoPlayerActivity intent, handing the key's url to the
 * activity as it is.
 */
package zuper.features.notes.intents

import android.content.Context
import android.content.Intent
import zuper.features.notes.videoplayer.VideoPlayerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey.UrlKey

class VideoPlayerIntentFactory: IntentResolver<UrlKey> {
    override fun buildIntent(context: Context, key: UrlKey): Intent {
        return VideoPlayerActivity.createIntent(context, key.url)
    }
}
