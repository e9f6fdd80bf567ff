// Stand-in for the crash-reporting kit (obfuscated name) that MainActivity starts; reporting records nothing.
package com.a.a;

public class a_2 {
}
