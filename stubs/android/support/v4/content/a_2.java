// Stand-in for the support library's ContextCompat (obfuscated name, served only as an AAR): b(Context, int) gives a colour resource's value.
package android.support.v4.content;

import android.content.Context;

public class a_2 {
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
