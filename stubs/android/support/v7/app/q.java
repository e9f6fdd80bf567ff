// Stand-in for the support library's AlertDialog (obfuscated name, served only as an AAR): an android.app.AlertDialog that r builds.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;

public class q extends AlertDialog {
    q(Context context) {
        super(context);
    }
}
