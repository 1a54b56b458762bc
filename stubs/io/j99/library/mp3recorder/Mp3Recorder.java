/*
 * Stand-in for io.j99.library.mp3recorder.Mp3Recorder (the LAME-based MP3 recorder, not served on
 * Maven Central). The microphone is a device this host lacks, so the stand-in records silence:
 * startRecording() opens the file, stopRecording() writes an MP3 stream (MPEG-1 Layer III,
 * 44.1 kHz, 128 kbit/s, mono, silent frames) as long as the time between the two calls, measured
 * on SystemClock.elapsedRealtime().
 */
package io.j99.library.mp3recorder;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {
    /** 1152 samples at 44100 Hz; 144 * 128000 / 44100 = 417 bytes without padding. */
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;
    private static final int FRAME_BYTES = 417;
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0};

    private final File file;
    private OutputStream out;
    private long startedAt;

    public Mp3Recorder(File file) {
        this.file = file;
    }

    public void startRecording() throws IOException {
        if (out != null) {
            return;
        }
        out = new FileOutputStream(file);
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stopRecording() throws IOException {
        if (out == null) {
            return;
        }
        long frames = (long) ((SystemClock.elapsedRealtime() - startedAt) / FRAME_MILLIS);
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
            out = null;
        }
    }
}
