// Stand-in for OkGo 3 (com.lzy.okgo): the cache modes the app selects.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network; nothing is read from or written to a cache. */
    NO_CACHE
}
