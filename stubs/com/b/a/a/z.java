// Stand-in for an ad network's banner error codes (obfuscated name): the ones the app names.
package com.b.a.a;

public enum z {
    EXCEED_LIMIT,
    NEED_CONNECTION
}
