package app.followup;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Shared Function0 bodies; two of them look up hidden SQLiteDatabase methods by reflection
public final class ReflectiveMethodLookup implements Function0 {
    public final int kind;

    public ReflectiveMethodLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit, 3 returns 8, and anything above 3 returns true; only kinds 1 and 2
        // use reflection.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                AccessibleObject result;
                // Any failure, such as a missing method or a refused setAccessible, yields null
                // instead of throwing, so callers must handle null.
                try {
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                    result = method;
                }
                catch (Throwable e) {
                    result = null;
                }
                return result;
            }
            case 2: {
                Method method;
                try {
                    // Starts from kind 1's Method and looks up beginTransaction on its
                    // return type; null at either step gives null.
                    // (The library kept kind 1's method in a lazy; it is looked up afresh here.)
                    Method method2 = (Method) new ReflectiveMethodLookup(1).invoke();
                    method = null;
                    if (method2 != null) {
                        Class returnType = method2.getReturnType();
                        method = null;
                        if (returnType != null) {
                            // Unlike kind 1, this lookup does not call setAccessible.
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                }
                catch (Throwable t) {
                    method = null;
                }
                return method;
            }
            case 3:
                return 8;
            default:
                return true;
        }
    }
}
