// Stand-in for buihha AudioRecorder (com.buihha.audiorecorder): records the microphone with AudioRecord into a WAV file (no MP3 encoder).
package com.buihha.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int WAV_HEADER_SIZE = 44;

    private volatile boolean recording;
    private OnRecordListener onRecordListener;
    private Thread thread;

    public interface OnRecordListener {
        /**
         * @param totalTime time recorded so far, in ms
         * @param volume    loudness of the last buffer, in dB (0 for silence)
         */
        void onRecording(double totalTime, double volume);

        void onStart();

        void onStop();
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.onRecordListener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts recording to dir/fileName on a worker thread. The flag is taken as given; this
     * stand-in records the same way whatever it says.
     */
    public void start(String dir, String fileName, boolean flag) throws IOException {
        if (recording) {
            return;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        final File file = new File(folder, fileName);
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        final int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 5);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL,
                ENCODING, bufferSize * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new IOException("microphone not available");
        }
        final RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(new byte[WAV_HEADER_SIZE]);
        audioRecord.startRecording();
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, out, bufferSize);
            }
        }, "AudioRecorder");
        thread.start();
    }

    private void record(AudioRecord audioRecord, RandomAccessFile out, int bufferSize) {
        OnRecordListener listener = onRecordListener;
        if (listener != null) {
            listener.onStart();
        }
        short[] samples = new short[bufferSize / 2];
        byte[] bytes = new byte[samples.length * 2];
        long dataSize = 0;
        long startTime = System.currentTimeMillis();
        try {
            while (recording) {
                // Never ahead of the clock, even where read() does not block.
                long ahead = dataSize * 1000 / (SAMPLE_RATE * 2) - (System.currentTimeMillis() - startTime);
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (!recording) {
                        break;
                    }
                }
                int read = audioRecord.read(samples, 0, samples.length);
                if (read <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                double sum = 0;
                for (int i = 0; i < read; i++) {
                    short s = samples[i];
                    bytes[2 * i] = (byte) (s & 0xff);
                    bytes[2 * i + 1] = (byte) ((s >> 8) & 0xff);
                    sum += (double) s * s;
                }
                out.write(bytes, 0, read * 2);
                dataSize += read * 2;
                double meanSquare = sum / read;
                double volume = meanSquare > 1 ? 10 * Math.log10(meanSquare) : 0;
                listener = onRecordListener;
                if (listener != null) {
                    listener.onRecording(dataSize * 1000.0 / (SAMPLE_RATE * 2), volume);
                }
            }
        } catch (IOException e) {
            recording = false;
        } finally {
            audioRecord.stop();
            audioRecord.release();
            try {
                writeWavHeader(out, dataSize);
                out.close();
            } catch (IOException ignored) {
                // the samples are written; only the header could not be
            }
            listener = onRecordListener;
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    private static void writeWavHeader(RandomAccessFile out, long dataSize) throws IOException {
        int byteRate = SAMPLE_RATE * 2;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataSize)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(byteRate));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataSize));
    }

    /** Stops recording and waits until the file is complete. */
    public void stop() {
        recording = false;
        Thread running = thread;
        thread = null;
        if (running != null && running != Thread.currentThread()) {
            try {
                running.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
