package app.callbacks2;

/** DecoderReuseEvaluation: whether a decoder could be kept when the input format changed. */
public final class DecoderReuseEvaluation {
    // the decoder's name
    public final String a;
    // 0 no reuse, 1 reuse with flush, 2 reuse with reconfiguration, 3 reuse as is
    public final int d;

    public DecoderReuseEvaluation(String decoderName, int result) {
        this.a = decoderName;
        this.d = result;
    }
}
