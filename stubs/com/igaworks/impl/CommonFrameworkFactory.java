// Stand-in for the analytics SDK's framework factory that the lock-screen module reaches through PlusLockStore: hands out the one framework object.
package com.igaworks.impl;

public class CommonFrameworkFactory {
    private static CommonFrameworkImpl framework;

    public static CommonFrameworkImpl getCommonFramework() {
        if (framework == null) {
            framework = new CommonFrameworkImpl();
        }
        return framework;
    }
}
