/*
 * Paused state for j_2.d: invokeSuspend stores the result in H, ORs the sign bit into J, and
 * re-enters I.d with itself.
 */
package w;

public final class f_2 extends j10.c_2 {

    public long G;
    public Object H;
    public int J;
    public j_2 s;

    public final j_2 I;

    public f_2(j_2 owner, h10.a_2 continuation) {
        super(continuation);
        this.I = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.H = result;
        this.J |= Integer.MIN_VALUE;
        return this.I.d(0L, null, this);
    }
}
