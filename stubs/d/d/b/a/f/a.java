// Stand-in for the Play services binder "object wrapper" interface, kept under its shrunk name
// d.d.b.a.f.a. a_2.e0() turns an IBinder into this interface: null for null, the local object when
// the binder is in-process, otherwise a small proxy that only holds the binder.
package d.d.b.a.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    class a_2 {
        private a_2() {
        }

        public static a e0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy implements a {
            private final IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
