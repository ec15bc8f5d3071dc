// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. The app's audio source: the recognizer pulls bytes through read.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class PullAudioInputStreamCallback {
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
