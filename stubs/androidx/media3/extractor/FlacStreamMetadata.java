// Stand-in for the media player library's FlacStreamMetadata.
package androidx.media3.extractor;

public final class FlacStreamMetadata {
    // sample rate in Hz
    public final int e;
    // total number of samples
    public final long j;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
