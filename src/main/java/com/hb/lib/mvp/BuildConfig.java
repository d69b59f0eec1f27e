package com.hb.lib.mvp;

public final class BuildConfig {
}
