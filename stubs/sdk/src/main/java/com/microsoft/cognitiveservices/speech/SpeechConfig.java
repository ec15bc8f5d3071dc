// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. Only the members the app calls. It holds the key and region it is given; nothing connects.
package com.microsoft.cognitiveservices.speech;

public final class SpeechConfig implements AutoCloseable {
    private final String subscriptionKey;
    private final String region;

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        if (subscriptionKey == null || region == null) throw new NullPointerException("subscriptionKey and region");
        return new SpeechConfig(subscriptionKey, region);
    }

    public String getRegion() {
        return region;
    }

    @Override
    public void close() {}
}
