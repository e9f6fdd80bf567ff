// Stand-in for the tweet composer's kit (obfuscated name) that MainActivity starts; it holds nothing.
package com.twitter.sdk.android.tweetcomposer;

public class z {
}
