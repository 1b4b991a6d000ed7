package com.electronic.calendar.utils;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * Microphone recorder for the voice features: 16 kHz, mono, 16-bit PCM, handed out in frames of
 * 60 ms (960 samples = 1920 bytes). A background thread reads the AudioRecord and gives every
 * full frame to the listener on that thread. The caller must hold RECORD_AUDIO.
 */
public class AudioRecorder60ms {
    private static final String TAG = "AudioRecorder60ms";
    public static final int SAMPLE_RATE = 16000;
    public static final int FRAME_BYTES = SAMPLE_RATE * 60 / 1000 * 2;

    public interface recorder60msListener {
        void onListener(byte[] data);
    }

    private volatile recorder60msListener listener;
    private volatile boolean isRecording;
    private AudioRecord audioRecord;
    private Thread readThread;

    public void setRecorderListener(recorder60msListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the microphone; does nothing while already recording or when the device gives no
     * recorder.
     */
    @SuppressLint("MissingPermission")
    public synchronized void startRecording() {
        if (isRecording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minBuffer, FRAME_BYTES * 4);
        final AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                Log.e(TAG, "AudioRecord not initialized");
                return;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            Log.e(TAG, "startRecording: " + e);
            return;
        }
        audioRecord = record;
        isRecording = true;
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                readFrames(record);
            }
        }, TAG);
        readThread.start();
    }

    private void readFrames(AudioRecord record) {
        byte[] frame = new byte[FRAME_BYTES];
        int filled = 0;
        while (isRecording) {
            int read = record.read(frame, filled, FRAME_BYTES - filled);
            if (read < 0) {
                Log.e(TAG, "read error " + read);
                break;
            }
            filled += read;
            if (filled == FRAME_BYTES) {
                recorder60msListener l = listener;
                if (l != null && isRecording) {
                    l.onListener(frame.clone());
                }
                filled = 0;
            }
        }
    }

    /**
     * Stops the microphone. When this returns the reading thread has ended, so no frame reaches
     * the listener afterwards.
     */
    public synchronized void stopRecording() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        AudioRecord record = audioRecord;
        audioRecord = null;
        try {
            record.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopRecording: " + e);
        }
        if (readThread != null && readThread != Thread.currentThread()) {
            try {
                readThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        readThread = null;
        record.release();
    }
}
