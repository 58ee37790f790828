// Stand-in for androidx.room.RxRoom of room-rxjava2 2.4: the served room-rxjava2 2.0.0 lacks createSingle, which Room 2.4.2's code calls; this class comes first on the class path.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {
    /** A Single that runs the query on subscribe; its exceptions (EmptyResultSetException for no row) end it in error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> emitter.onSuccess(callable.call()));
    }
}
