// Stand-in for the crash-reporting framework's kit starter (obfuscated name): a(Context, kits...) starts the kits; reporting records nothing.
package a.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, Object... kits) {
    }
}
