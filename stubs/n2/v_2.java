// Stand-in for the media player library's FlacStreamMetadata (minified n2.v_2).
package n2;

public final class v_2 {
    // sample rate in Hz
    public final int e;
    // total number of samples
    public final long j;

    public v_2(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
