// Stand-in for an ad network's banner listener (obfuscated name): a() on load, a(Object) on a received native ad, a(z) on failure.
package com.b.a.a;

public abstract class ab {
    public abstract void a();

    public abstract void a(Object ad);

    public abstract void a(z error);
}
