package com.briritor.yinhezhanjianweilai.baidu;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
