// Stand-in for an ad network's inline ad options (obfuscated name): the setters the app calls; nothing is shown, so they keep nothing.
package jp.co.imobile.sdkads.android;

public class d {
    public void a(int value) {
    }

    public void a(boolean value) {
    }

    public void c(int value) {
    }
}
