// Stand-in for the Google Mobile Ads helper that speaks text through a TextToSpeech engine.
package com.google.android.gms.internal.ads;

import android.speech.tts.TextToSpeech;

public final class du {
    public static void t(TextToSpeech tts, String text, String utteranceId) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }
}
