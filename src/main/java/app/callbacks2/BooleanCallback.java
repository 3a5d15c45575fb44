package app.callbacks2;

public final class BooleanCallback implements p1.l_2.a_2 {
    public final boolean flag;

    public BooleanCallback(boolean flag) {
        this.flag = flag;
    }

    /**
     * The same fixed flag is passed to S on every invocation.
     */
    @Override
    public final void invoke(Object obj) {
        ((m1.i0_2.c_2) obj).S(this.flag);
    }
}
