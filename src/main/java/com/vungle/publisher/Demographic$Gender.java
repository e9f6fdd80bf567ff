package com.vungle.publisher;

/**
 * Gender in the demographic section; sent by name.
 */
public enum Demographic$Gender {
    female,
    male
}
