// Stands in for WorkManager's OneTimeWorkRequest and its Builder (a_2).
package t4;

import androidx.work.Worker;

import java.util.Set;

public final class i_2 extends o_2 {
    i_2(Spec spec, Set<String> tags) {
        super(spec, tags);
    }

    public static final class a_2 extends o_2.a_2<a_2, i_2> {
        public a_2(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        @Override
        i_2 build(Spec spec, Set<String> tags) {
            return new i_2(spec, tags);
        }
    }
}
