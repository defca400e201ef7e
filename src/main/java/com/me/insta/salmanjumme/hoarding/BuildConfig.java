package com.me.insta.salmanjumme.hoarding;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
