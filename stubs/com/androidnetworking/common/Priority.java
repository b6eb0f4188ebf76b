// Stand-in for Fast Android Networking's request priority; okhttp3 runs every request alike.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
