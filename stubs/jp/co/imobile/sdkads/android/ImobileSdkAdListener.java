// Stand-in for an ad network's ad listener: onAdCloseCompleted() follows the close of a shown ad.
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {
    public void onAdCloseCompleted() {
    }
}
