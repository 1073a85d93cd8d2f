/*
 * Lenient string formatting that replaces each %s in the template, in order, with the string form
 * of the next argument. First every argument is converted in place. A null becomes "null", and a
 * toString that throws is replaced by a marker naming the class and identity hash, with a logged
 * warning. Arguments left over are appended in brackets, and extra %s placeholders stay as literal
 * text.
 */
package app.support;

import androidx.fragment.app.a1_2;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class FormatUtil {
    public static String format(String template, Object... args) {
        int argIndex = 0;
        while (true) {
            int length = args.length;
            if (argIndex >= length) {
                break;
            }
            Object arg = args[argIndex];
            String str = "null";
            if (arg != null) {
                try {
                    str = arg.toString();
                } catch (Exception e) {
                    String objectId = a1_2.f(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), e);
                    str = "<" + objectId + " threw " + e.getClass().getName() + ">";
                }
            }
            // Overwrites the caller's array with the converted strings.
            args[argIndex] = str;
            argIndex++;
        }
        // The capacity allows roughly 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int usedArgs = 0;
        int templatePos = 0;
        int length2;
        while (true) {
            length2 = args.length;
            if (usedArgs >= length2) {
                break;
            }
            // Example: "%s (%s) must not be negative" with "index" and -1 gives "index (-1) must
            // not be negative", while "a%s" with 1 and 2 gives "a1 [2]".
            int indexOf = template.indexOf("%s", templatePos);
            if (indexOf == -1) {
                break;
            }
            builder.append(template, templatePos, indexOf);
            builder.append(args[usedArgs]);
            // Skips the two placeholder characters.
            templatePos = indexOf + 2;
            usedArgs++;
        }
        builder.append(template, templatePos, template.length());
        // Arguments left without a placeholder are appended in brackets.
        if (usedArgs < length2) {
            builder.append(" [");
            builder.append(args[usedArgs]);
            for (int i = usedArgs + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
