// Stand-in for an ad network's banner frame sizes (obfuscated name): smartphone banner and rectangle.
package com.b.a.a;

public enum p {
    SP,
    RECT
}
