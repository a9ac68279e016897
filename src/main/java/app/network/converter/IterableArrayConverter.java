/*
 * Spreads a collection-valued argument into repeated calls on a delegate handler, so one parameter
 * can produce several entries in the request.
 */
package app.network.converter;

import java.lang.reflect.Array;
import java.util.Iterator;

// Applies the delegate to each element: kind 0 walks an Iterable, any other kind an array
public final class IterableArrayConverter extends l6.l_2 {
    public final int kind;
    public final l6.l_2 delegate;

    public IterableArrayConverter(l6.l_2 parameterHandler, int kind) {
        this.kind = kind;
        this.delegate = parameterHandler;
    }

    @Override
    public final void b(RequestBuilder requestBuilder, Object obj) {
        int i = this.kind;
        l6.l_2 handler = this.delegate;
        switch (i) {
            case 0:
                // A null Iterable is skipped; an argument that is not an Iterable fails this cast.
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        handler.b(requestBuilder, it.next());
                    }
                }
                break;
            default:
                // Reflection handles object and primitive arrays alike and boxes primitives; for
                // an int[] of {1, 2}, the delegate gets Integer 1 and then Integer 2.
                if (obj != null) {
                    for (int index = 0; index < Array.getLength(obj); index++) {
                        handler.b(requestBuilder, Array.get(obj, index));
                    }
                }
                break;
        }
    }
}
