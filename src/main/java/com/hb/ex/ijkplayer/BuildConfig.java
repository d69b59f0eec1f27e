package com.hb.ex.ijkplayer;

public final class BuildConfig {
}
