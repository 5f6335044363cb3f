package zuper.libraries.core.util

/**
 * A screen that hosts the voice recorder and receives the path of each finished recording.
 */
interface RecordingHost {

    fun onAudioRecorded(path: String)
}
