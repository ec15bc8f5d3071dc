/*
 * The n0 callback writes d1.c_2.d(j) multiplied by 0.6 into volumeState as a float and returns
 * d1.c_2.b. For example, a d value of 10.0 stores 6.0f.
 */
package app.lesson;

import m0.c1_2;

public final class VolumeObserver implements n1.a_2 {
    public final c1_2 volumeState;

    public VolumeObserver(c1_2 mutableFloatState) {
        this.volumeState = mutableFloatState;
    }

    @Override
    public final long n0(int source, long j) {
        volumeState.setValue((float) (d1.c_2.d(j) * 0.6d));
        return d1.c_2.b;
    }
}
