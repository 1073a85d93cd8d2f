/*
 * Reflects on methods and transcodes drawables using three untyped slots whose meaning depends on
 * the caller. resolveMethod reads a method name from second, parameter types from third and an
 * optional return type from first. invokeMethod, invokeChecked and invokeQuietly all resolve
 * through it and differ only in how failures surface. The kind set by each constructor decides how
 * clone and toString behave, and for kind 2 append and toString share a chain of holders linked
 * through t.
 */
package bitmap.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import c3.g_2;

import e3.v_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// kind 决定 clone() 与 toString() 的行为：1 时复制 first 与 third 中的条目，2 时输出 first 及 second 链上的名称与值
public class MethodInvoker implements ResourceTranscoder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public MethodInvoker(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 3 leaves all slots null, so clone and toString fall back to Object's versions.
     */
    public MethodInvoker(Object ignored) {
        this.kind = 3;
    }

    public MethodInvoker() {
        this.kind = 1;
        this.first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.third = new ArrayList<>();
    }

    public MethodInvoker(int ignored) {
        this.kind = 2;
        // second stays as the head holder, which toString skips, while append advances third to
        // each new tail; first is the printed prefix.
        this.third = new w6.a_2();
        this.second = this.third;
        this.first = "RemoteModel";
    }

    // 沿父类向上查找公开类中的公开方法
    public static Method findMethod(Class type, String name, Class[] parameterTypes) {
        Method method = null;
        if (type == null) {
            return null;
        }
        try {
            // Bit 1 is the public flag: a non-public class defers to its superclass, so getMethod
            // is only called on a public class, and null comes back once the hierarchy runs out.
            if ((type.getModifiers() & 1) == 0) {
                return findMethod(type.getSuperclass(), name, parameterTypes);
            }
            Method declaredMethod = type.getMethod(name, parameterTypes);
            if ((declaredMethod.getModifiers() & 1) != 0) {
                method = declaredMethod;
            }
            return method;
        } catch (NoSuchMethodException e) {
            return method;
        }
    }

    public final Method resolveMethod(Class type) {
        String methodName = (String) this.second;
        if (methodName != null) {
            Method found = findMethod(type, methodName, (Class[]) this.third);
            if (found == null) {
                return found;
            }
            Class returnType = (Class) this.first;
            // A null first accepts any return type; first CharSequence.class accepts a method
            // returning String but rejects one returning Object.
            if (!(returnType == null || returnType.isAssignableFrom(found.getReturnType()))) {
                return null;
            }
            return found;
        }
        return null;
    }

    public final Object invokeMethod(Object[] args, Object target) throws InvocationTargetException {
        // InvocationTargetException reaches the caller unchanged; an unresolved method or an
        // access failure becomes an AssertionError.
        Method method = resolveMethod(target.getClass());
        if (method != null) {
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
                assertionError.initCause(e);
                throw assertionError;
            }
        } else {
            throw new AssertionError("Method " + ((String) this.second) + " not supported for object " + target);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 1:
                // The copy comes from first's clone through the single-argument constructor, so
                // its second is a new clone of that copy, not of this.second, and its third is
                // filled with clones of this object's entries.
                MethodInvoker invoker = new MethodInvoker(((com.google.android.gms.internal.measurement.b_2) this.first).clone());
                for (com.google.android.gms.internal.measurement.b_2 entry : (List<com.google.android.gms.internal.measurement.b_2>) this.third) {
                    ((List) invoker.third).add(entry.clone());
                }
                return invoker;
            default:
                return super.clone();
        }
    }

    public MethodInvoker(com.google.android.gms.internal.measurement.b_2 original) {
        this.kind = 1;
        this.first = original;
        this.second = ((com.google.android.gms.internal.measurement.b_2) this.first).clone();
        this.third = new ArrayList();
    }

    @Override
    public final v_2 transcode(v_2 toTranscode, g_2 options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap and first go through l3.d_2.e, and the transcoder in second handles the
            // result; drawables other than these two types yield null.
            return ((ResourceTranscoder) this.second).transcode(l3.d_2.e(((BitmapDrawable) drawable).getBitmap(), (f3.c_2) this.first), options);
        } else if (drawable instanceof p3.c_2) {
            return ((ResourceTranscoder) this.third).transcode(toTranscode, options);
        }
        return null;
    }

    public final void invokeQuietly(Object[] args, Object target) {
        // Unlike invokeMethod, an unresolved method is skipped silently and any result is
        // discarded.
        Method method = resolveMethod(target.getClass());
        if (method != null) {
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                Throwable targetException = e.getTargetException();
                // Runtime exceptions are rethrown unwrapped; checked exceptions and errors become
                // an AssertionError with them as cause.
                if (targetException instanceof RuntimeException) {
                    throw ((RuntimeException) targetException);
                }
                AssertionError assertionError = new AssertionError("Unexpected exception");
                assertionError.initCause(targetException);
                throw assertionError;
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public final Object invokeChecked(Object[] args, Object target) {
        try {
            // Same unwrapping as invokeQuietly; the AssertionErrors raised inside invokeMethod
            // pass through.
            return invokeMethod(args, target);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    public final void append(String name) {
        // The previous tail's t points to the new holder, which stores name in r and null in s, so
        // append("a") then append("b") prints RemoteModel{a=null, b=null}.
        w6.a_2 holder = new w6.a_2();
        ((w6.a_2) this.third).t = holder;
        this.third = holder;
        holder.s = null;
        holder.r = name;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                w6.a_2 holder = (w6.a_2) ((w6.a_2) this.second).t;
                String separator = "";
                while (holder != null) {
                    Object value = holder.s;
                    sb.append(separator);
                    String name = (String) holder.r;
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        // Wrapping the array lets deepToString format any component type; the
                        // outer brackets are then cut, so int[] {1, 2} becomes [[1, 2]] and prints
                        // as [1, 2].
                        String deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    holder = (w6.a_2) holder.t;
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
